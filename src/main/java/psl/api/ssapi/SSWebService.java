/*
 * Declares the operations of a seat booking service: city lookup, trip search and details, seat
 * blocking and booking, ticket lookup, and cancellation. Each operation sits next to interface
 * constants, implicitly public, static and final, holding a short string name for it and for each
 * of its scalar arguments. Ids pass as Long, the journey date as a DateParameter, and ticket
 * numbers and block keys as Strings. blockTicket returns a String that cancelBlockedTicket and
 * bookTicket take back as a block key, and bookTicket returns a String of the kind getTicket and
 * getCancellationData take as a tin.
 */
package psl.api.ssapi;

import psl.api.ssapi.model.AvailableTripList;
import psl.api.ssapi.model.BlockRequest;
import psl.api.ssapi.model.BoardingPoint;
import psl.api.ssapi.model.CancellationData;
import psl.api.ssapi.model.CancellationRequest;
import psl.api.ssapi.model.CancellationResponse;
import psl.api.ssapi.model.City;
import psl.api.ssapi.model.CityList;
import psl.api.ssapi.model.DateParameter;
import psl.api.ssapi.model.Ticket;
import psl.api.ssapi.model.TripDetails;

public interface SSWebService {
    static final String DUMMY_METHOD = "dummy";
    static final String DUMMY_METHOD_ARG1 = "first";
    static final String DUMMY_METHOD_ARG2 = "second";

    City dummyMethod(City dummy);

    static final String GET_ALL_SOURCES = "sources";

    CityList getAllSources();

    static final String GET_ALL_DESTINATION = "destinations";
    static final String GET_ALL_DESTINATIONS_ARG_SOURCE = "source";

    CityList getAllDestinations(Long source);

    static final String GET_AVAILABLE_TRIPS = "availabletrips";
    static final String GET_AVAILABLE_TRIPS_ARG_SOURCE = "source";
    static final String GET_AVAILABLE_TRIP_ARG_DESTINATION = "destination";
    static final String GET_AVAILABLE_TRIPS_ARG_DOJ = "doj";

    /**
     * The journey date arrives as a DateParameter, and one built from text that is not strict
     * yyyy-MM-dd fails with a 400 response when it is constructed.
     */
    AvailableTripList getAvailableTrips(Long source,
                                        Long destination,
                                        DateParameter doj);

    static final String GET_TRIP_DETAILS = "tripdetails";
    static final String GET_TRIP_DETAILS_ARG_ID = "id";

    TripDetails getTripDetails(Long id);

    /**
     * Like CANCEL_TICKET, this operation has no argument-name constant, because its only input is
     * a whole request object.
     */
    static final String BLOCK_TICKET = "blockTicket";

    String blockTicket(BlockRequest blockRequest);

    static final String CANCEL_BLOCKED_TICKET = "cancelblockedticket";
    static final String CANCEL_BLOCKED_TICKET_ARG_BLOCK_KEY = "blockKey";

    void cancelBlockedTicket(String blockKey);

    static final String BOOK_TICKET = "bookticket";
    static final String BOOK_TICKET_ARG_BLOCK_KEY = "blockKey";

    String bookTicket(String blockKey);

    static final String GET_TICKET = "ticket";
    static final String GET_TICKET_ARG_TIN = "tin";

    Ticket getTicket(String tin);

    static final String GET_CANCELLATION_DATA = "cancellationdata";
    static final String GET_CANCELLATION_DATA_ARG_TIN = "tin";

    CancellationData getCancellationData(String tin);

    static final String CANCEL_TICKET = "cancelticket";

    CancellationResponse cancelTicket(CancellationRequest cancellationRequest);

    static final String GET_BOARDING_POINT = "boardingPoint";
    static final String GET_BOARDING_POINT_ARG_ID = "id";

    BoardingPoint getBoardingPoint(Long id);
}
