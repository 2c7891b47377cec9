/*
 * Describes one trip as read from trips.xml: route by city ids, departure, operator fields,
 * cancellation policy, boarding points and its full seat list. The service filters trips by route
 * and day, copies the operator and policy fields into each ticket it blocks, and subtracts held
 * seats from the seat list to find free ones.
 */
package psl.api.ssapi.model;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AvailableTrip")
@XmlRootElement(name = "AvailableTrip")
public class AvailableTrip {
    /**
     * Matched by trip lookups, and stored as inventoryId on tickets so that freeSeats can find the
     * tickets for this trip.
     */
    private Long id;
    /**
     * Holds a city id from cities.xml. The sources and destinations lookups return only cities
     * whose ids appear here.
     */
    private Long source;
    private Long destination;
    /**
     * Departure date and time.
     */
    private Date doj;
    private String travels;
    private String busType;
    /**
     * Tiers hours:percent separated by ';', e.g. 24:10;0:50.
     */
    private String cancellationPolicy;
    /**
     * The cancellation quote offers partial cancellation only when this is true and the ticket
     * still has more than one seat.
     */
    private boolean partialCancellationAllowed;
    /**
     * A block request must name one of these points. A lookup by id alone returns the first trip's
     * point with that id.
     */
    private List<BoardingPoint> boardingPoints;
    /**
     * Every seat of the trip, held or not.
     */
    private List<InventoryItem> seats;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getSource() {
        return source;
    }

    public void setSource(Long source) {
        this.source = source;
    }

    public Long getDestination() {
        return destination;
    }

    public void setDestination(Long destination) {
        this.destination = destination;
    }

    public Date getDoj() {
        return doj;
    }

    public void setDoj(Date doj) {
        this.doj = doj;
    }

    public String getTravels() {
        return travels;
    }

    public void setTravels(String travels) {
        this.travels = travels;
    }

    public String getBusType() {
        return busType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public boolean isPartialCancellationAllowed() {
        return partialCancellationAllowed;
    }

    public void setPartialCancellationAllowed(boolean partialCancellationAllowed) {
        this.partialCancellationAllowed = partialCancellationAllowed;
    }

    public List<BoardingPoint> getBoardingPoints() {
        return boardingPoints;
    }

    public void setBoardingPoints(List<BoardingPoint> boardingPoints) {
        this.boardingPoints = boardingPoints;
    }

    public List<InventoryItem> getSeats() {
        return seats;
    }

    public void setSeats(List<InventoryItem> seats) {
        this.seats = seats;
    }
}
