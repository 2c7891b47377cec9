/*
 * Carries a request to hold seats on one available trip: the trip id, the chosen boarding point,
 * the source and destination city ids, and one InventoryItem per seat. getListOfSeats and
 * getTotalFare compute their values from the inventory items on every call rather than storing
 * them, so they always reflect the list as it currently stands.
 */
package psl.api.ssapi.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BlockRequest")
@XmlRootElement(name = "BlockRequest")
public class BlockRequest {


    private Long availableTripId;
    private List<InventoryItem> inventoryItems;
    private Long boardingPointId;

    private Long source;
    private Long destination;

    public Long getAvailableTripId() {
        return availableTripId;
    }

    public void setAvailableTripId(Long availableTripId) {
        this.availableTripId = availableTripId;
    }

    public List<InventoryItem> getInventoryItems() {
        return inventoryItems;
    }

    public void setInventoryItems(List<InventoryItem> inventoryItems) {
        this.inventoryItems = inventoryItems;
    }

    public Long getBoardingPointId() {
        return boardingPointId;
    }

    public void setBoardingPointId(Long boardingPointId) {
        this.boardingPointId = boardingPointId;
    }

    /**
     * Returns seat names in list order, keeping duplicates; throws NullPointerException if
     * inventoryItems was never set.
     */
    public List<String> getListOfSeats(){
        List<String> seatList = new ArrayList<String>();
        for (InventoryItem seat:inventoryItems) {
            seatList.add(seat.getSeatName());
        }
        return seatList;
    }

    /**
     * Sums each item's fare starting from BigDecimal.ZERO, so an empty list gives zero and fares
     * of 450.00 and 500.50 give 950.50. A null list, or a null fare on any item, throws
     * NullPointerException.
     */
    public BigDecimal getTotalFare(){
        BigDecimal totalFare = BigDecimal.ZERO;
        for (InventoryItem seat:inventoryItems) {
            totalFare = totalFare.add(seat.getFare());
        }
        return totalFare;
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
}
