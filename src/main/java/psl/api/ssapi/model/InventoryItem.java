/*
 * Describes one seat in a block request or a ticket: its name, its fare, whether it is a ladies'
 * seat, and the Passenger assigned to it. BlockRequest reads seatName and fare from each item to
 * build its seat list and its fare total.
 */
package psl.api.ssapi.model;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "InventoryItem")
@XmlRootElement(name = "InventoryItem")
public class InventoryItem {
    private String seatName;
    /**
     * The fare is a BigDecimal, so totals add exactly; a null fare makes BlockRequest.getTotalFare
     * throw.
     */
    private BigDecimal fare;
    private boolean ladiesSeat;
    private Passenger passenger;

    public String getSeatName() {
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public BigDecimal getFare() {
        return fare;
    }

    public void setFare(BigDecimal fare) {
        this.fare = fare;
    }

    public boolean isLadiesSeat() {
        return ladiesSeat;
    }

    public void setLadiesSeat(boolean ladiesSeat) {
        this.ladiesSeat = ladiesSeat;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }
}
