/*
 * One traveller on a seat of a block request. The service reads only gender, to refuse MALE
 * passengers on ladies seats, and otherwise stores the passenger on the ticket as sent.
 */
package psl.api.ssapi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Passenger")
@XmlRootElement(name = "Passenger")
public class Passenger {
    private String name;
    private TITLE title;
    /**
     * A null gender passes the ladies seat check.
     */
    private GENDER gender;
    private Integer age;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TITLE getTitle() {
        return title;
    }

    public void setTitle(TITLE title) {
        this.title = title;
    }

    public GENDER getGender() {
        return gender;
    }

    public void setGender(GENDER gender) {
        this.gender = gender;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
