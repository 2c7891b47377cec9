/*
 * Describes one pickup stop of a trip. When a block is made, the point is looked up only among its
 * own trip's points. The by-id service call searches across every trip and returns the first
 * match.
 */
package psl.api.ssapi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Where a trip picks passengers up; a booked Ticket copies its pickup fields from here.
 */
@XmlType(name = "BoardingPoint")
@XmlRootElement(name = "BoardingPoint")
public class BoardingPoint {
    private Long id;
    private String location;
    private String address;
    private String landmark;
    private String contactNumber;
    /**
     * Copied unchanged into the ticket's pickup time. The shown code never interprets the value.
     */
    private Long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
