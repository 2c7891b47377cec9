/*
 * Wraps cities as the XML root for reading cities.xml and for returning source and destination
 * cities.
 */
package psl.api.ssapi.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CityList")
@XmlRootElement(name = "CityList")
public class CityList {
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
