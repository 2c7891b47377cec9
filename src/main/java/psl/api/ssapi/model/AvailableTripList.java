/*
 * Wraps trips as the XML root, both for reading trips.xml and for answering the trip search. An
 * empty result reads back on the client as null.
 */
package psl.api.ssapi.model;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AvailableTripList")
@XmlRootElement(name = "AvailableTripList")
public class AvailableTripList {
    private List<AvailableTrip> availableTrips;

    public List<AvailableTrip> getAvailableTrips() {
        return availableTrips;
    }

    public void setAvailableTrips(List<AvailableTrip> availableTrips) {
        this.availableTrips = availableTrips;
    }
}
