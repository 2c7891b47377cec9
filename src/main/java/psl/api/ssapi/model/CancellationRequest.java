/*
 * Input to cancelTicket: the ticket's tin and the seats to cancel on it.
 */
package psl.api.ssapi.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CancellationRequest")
@XmlRootElement(name = "CancellationRequest")
public class CancellationRequest {
    private String tin;
    /**
     * This field is package-private rather than private, so classes in this package can reach it
     * directly as well as through the accessors.
     */
    List<String> seatsToCancel;

    public String getTin() {
        return tin;
    }

    public void setTin(String tin) {
        this.tin = tin;
    }

    public List<String> getSeatsToCancel() {
        return seatsToCancel;
    }

    public void setSeatsToCancel(List<String> seatsToCancel) {
        this.seatsToCancel = seatsToCancel;
    }
}
