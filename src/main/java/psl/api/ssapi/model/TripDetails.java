package psl.api.ssapi.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The seats of a trip that no block or booking holds.
 */
@XmlType(name = "TripDetails")
@XmlRootElement(name = "TripDetails")
public class TripDetails {
    private List<InventoryItem> seats;

    public List<InventoryItem> getSeats() {
        return seats;
    }

    public void setSeats(List<InventoryItem> seats) {
        this.seats = seats;
    }
}
