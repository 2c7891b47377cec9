/*
 * A city id and name from cities.xml. Trips refer to cities by this id, and the lookups return the
 * City entries whose ids appear on trips.
 */
package psl.api.ssapi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "City")
@XmlRootElement(name = "City")
public class City {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
