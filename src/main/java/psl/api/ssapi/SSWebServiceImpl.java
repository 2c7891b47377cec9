/*
 * Implements the bus reservation service over XML. It offers read-only lookups of cities, trips,
 * free seats and boarding points, and a seat lifecycle: a checked request is held as a block, the
 * block key becomes a booked ticket, and the ticket is cancelled whole or seat by seat for a
 * charge taken from its trip's policy. Free seats are worked out on each call as the trip's seats
 * minus those on every block and ticket, so there is no separate seat store to keep in step.
 * Synchronized methods call one another while holding the lock, which Java's reentrant monitors
 * allow.
 */
package psl.api.ssapi;

import static javax.ws.rs.core.Response.Status.BAD_REQUEST;
import static javax.ws.rs.core.Response.Status.NOT_FOUND;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.*;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.xml.bind.JAXB;

import psl.api.ssapi.model.*;

/**
 * Trips and cities come from trips.xml and cities.xml; blocks and bookings live in memory, behind
 * synchronized methods since requests run on several threads.
 */
@Path("/")
@Consumes(MediaType.APPLICATION_XML)
@Produces(MediaType.APPLICATION_XML)
public class SSWebServiceImpl implements SSWebService {
    /**
     * Both lists are loaded once, when the service is built. SSWebServer registers a single
     * instance, so every request shares these lists and the two maps. The lists are only read
     * after loading, which is why lookups that touch nothing else are not synchronized.
     */
    private final List<City> cities =
            JAXB.unmarshal(getClass().getResource("/cities.xml"), CityList.class).getCities();
    private final List<AvailableTrip> trips =
            JAXB.unmarshal(getClass().getResource("/trips.xml"), AvailableTripList.class).getAvailableTrips();
    /** BLOCKED tickets by block key. */
    private final Map<String, Ticket> blocks = new HashMap<>();
    /** BOOKED and CANCELLED tickets by tin. */
    private final Map<String, Ticket> tickets = new HashMap<>();

    /**
     * Returns the posted City unchanged, so the call only exercises XML reading and writing.
     */
    @POST
    @Path(DUMMY_METHOD)
    public City dummyMethod(City dummy) {
        return dummy;
    }

    @GET
    @Path(GET_ALL_SOURCES)
    public CityList getAllSources() {
        // Each trip contributes its source id, and cities() collapses the ids into a set, so a
        // city served by several trips appears once.
        return cities(trips.stream().map(AvailableTrip::getSource));
    }

    @GET
    @Path(GET_ALL_DESTINATION)
    public CityList getAllDestinations(@QueryParam(GET_ALL_DESTINATIONS_ARG_SOURCE) Long source) {
        // An unknown source matches no trip, which gives an empty city list.
        return cities(trips.stream().filter(trip -> trip.getSource().equals(source))
                .map(AvailableTrip::getDestination));
    }

    /**
     * The result keeps the order of cities.xml, not trip order, and leaves out ids that have no
     * entry there. Collecting the ids into a set first makes each contains check constant time.
     */
    private CityList cities(Stream<Long> cityIds) {
        Set<Long> ids = cityIds.collect(Collectors.toSet());
        CityList list = new CityList();
        list.setCities(cities.stream().filter(city -> ids.contains(city.getId())).collect(Collectors.toList()));
        return list;
    }

    @GET
    @Path(GET_AVAILABLE_TRIPS)
    public AvailableTripList getAvailableTrips(@QueryParam(GET_AVAILABLE_TRIPS_ARG_SOURCE) Long source,
            @QueryParam(GET_AVAILABLE_TRIP_ARG_DESTINATION) Long destination,
            @QueryParam(GET_AVAILABLE_TRIPS_ARG_DOJ) DateParameter doj) {
        // The query date is rebuilt from its Date value so that it is formatted exactly like each
        // trip's departure. Trips match when the two DateParameter strings are equal.
        String day = new DateParameter(doj.value()).toString();
        AvailableTripList list = new AvailableTripList();
        list.setAvailableTrips(trips.stream()
                .filter(trip -> trip.getSource().equals(source) && trip.getDestination().equals(destination)
                        && new DateParameter(trip.getDoj()).toString().equals(day))
                .collect(Collectors.toList()));
        return list;
    }

    @GET
    @Path(GET_TRIP_DETAILS)
    public synchronized TripDetails getTripDetails(@QueryParam(GET_TRIP_DETAILS_ARG_ID) Long id) {
        TripDetails details = new TripDetails();
        details.setSeats(new ArrayList<>(freeSeats(trip(id)).values()));
        return details;
    }

    private AvailableTrip trip(Long id) {
        // Returns the first trip with this id. An unknown id throws a 404 error.
        return trips.stream().filter(trip -> trip.getId().equals(id)).findFirst()
                .orElseThrow(() -> error(NOT_FOUND, "Unknown trip"));
    }

    /** The trip's seats by name, less those that a block or a booking holds. */
    private Map<String, InventoryItem> freeSeats(AvailableTrip trip) {
        // LinkedHashMap keeps the trip's seat order for TripDetails. Keying by seat name lets held
        // seats be removed by name.
        Map<String, InventoryItem> free = new LinkedHashMap<>();
        trip.getSeats().forEach(seat -> free.put(seat.getSeatName(), seat));
        // Tickets stay in the tickets map after cancellation, but cancelTicket strips their seats.
        // A CANCELLED ticket therefore holds nothing, and a partly cancelled one holds only the
        // seats it still has.
        Stream.concat(blocks.values().stream(), tickets.values().stream())
                .filter(ticket -> ticket.getInventoryId().equals(trip.getId()))
                .forEach(ticket -> ticket.getInventoryItems().forEach(item -> free.remove(item.getSeatName())));
        return free;
    }

    @POST
    @Path(BLOCK_TICKET)
    @Produces(MediaType.TEXT_PLAIN)
    public synchronized String blockTicket(BlockRequest blockRequest) {
        // The trip and boarding point are checked before any seat. The point must belong to this
        // trip, so a valid id from another trip still gives 400.
        AvailableTrip trip = trip(blockRequest.getAvailableTripId());
        BoardingPoint point = trip.getBoardingPoints().stream()
                .filter(bp -> bp.getId().equals(blockRequest.getBoardingPointId())).findFirst()
                .orElseThrow(() -> error(BAD_REQUEST, "Unknown boarding point"));
        // Seats are computed and claimed under the lock, so a second concurrent block waits and
        // then sees this one's seats as taken.
        Map<String, InventoryItem> free = freeSeats(trip);
        BigDecimal tripFare = BigDecimal.ZERO;
        for (InventoryItem item : blockRequest.getInventoryItems()) {
            // Removing the seat instead of just reading it means a seat named twice in one request
            // fails on its second appearance with "Seat not available".
            InventoryItem seat = free.remove(item.getSeatName());
            if (seat == null) {
                throw error(BAD_REQUEST, "Seat not available: " + item.getSeatName());
            }
            // Only an explicit MALE passenger is refused a ladies seat. A missing passenger or
            // gender passes.
            if (seat.isLadiesSeat() && item.getPassenger() != null && item.getPassenger().getGender() == GENDER.MALE) {
                throw error(BAD_REQUEST, "Ladies seat: " + item.getSeatName());
            }
            // The total is summed from the trip's own seat fares, not from the fares in the
            // request.
            tripFare = tripFare.add(seat.getFare());
        }
        // compareTo ignores scale, so 1200 and 1200.00 count as equal.
        if (blockRequest.getTotalFare().compareTo(tripFare) != 0) {
            throw error(BAD_REQUEST, "Fare mismatch");
        }
        // Every check runs before anything is stored, so a refused request leaves no block behind.
        // The ticket keeps the request's items, with their passengers and fares, as sent.
        Ticket ticket = new Ticket();
        ticket.setInventoryItems(blockRequest.getInventoryItems());
        ticket.setInventoryId(trip.getId());
        ticket.setDoj(trip.getDoj());
        ticket.setTravels(trip.getTravels());
        ticket.setBusType(trip.getBusType());
        ticket.setCancellationPolicy(trip.getCancellationPolicy());
        ticket.setPartialCancellationAllowed(trip.isPartialCancellationAllowed());
        ticket.setSourceCityId(blockRequest.getSource());
        ticket.setDestinationCityId(blockRequest.getDestination());
        ticket.setPickupLocationId(point.getId());
        ticket.setPickupLocation(point.getLocation());
        ticket.setPickUpLocationAddress(point.getAddress());
        ticket.setPickupLocationLandmark(point.getLandmark());
        ticket.setPickUpContactNo(point.getContactNumber());
        ticket.setPickupTime(point.getTime());
        ticket.setStatus(TICKET_STATUS.BLOCKED.name());
        // The random key is the only handle on the block. The seats stay held until
        // cancelBlockedTicket or bookTicket removes the block.
        String blockKey = UUID.randomUUID().toString();
        blocks.put(blockKey, ticket);
        return blockKey;
    }

    @POST
    @Path(CANCEL_BLOCKED_TICKET)
    public synchronized void cancelBlockedTicket(@QueryParam(CANCEL_BLOCKED_TICKET_ARG_BLOCK_KEY) String blockKey) {
        // remove returns null for an unknown or already used key, which gives 404. On success the
        // void method answers 204.
        if (blocks.remove(blockKey) == null) {
            throw error(NOT_FOUND, "Unknown block key");
        }
    }

    @POST
    @Path(BOOK_TICKET)
    @Produces(MediaType.TEXT_PLAIN)
    public synchronized String bookTicket(@QueryParam(BOOK_TICKET_ARG_BLOCK_KEY) String blockKey) {
        // The ticket must be read before the key is removed on the next line. For an unknown key,
        // the removal throws before the ticket is used.
        Ticket ticket = blocks.get(blockKey);
        cancelBlockedTicket(blockKey); // 404 for an unknown key
        // The same object moves from blocks to tickets under one lock, and freeSeats scans both
        // maps, so its seats never appear free during the move.
        ticket.setStatus(TICKET_STATUS.BOOKED.name());
        // tin and pnr are separate random UUIDs. The tin is the key for every later call.
        ticket.setTin(UUID.randomUUID().toString());
        ticket.setPnr(UUID.randomUUID().toString());
        ticket.setDateOfIssue(new Date());
        tickets.put(ticket.getTin(), ticket);
        return ticket.getTin();
    }

    @GET
    @Path(GET_TICKET)
    public synchronized Ticket getTicket(@QueryParam(GET_TICKET_ARG_TIN) String tin) {
        return Optional.ofNullable(tickets.get(tin)).orElseThrow(() -> error(NOT_FOUND, "Unknown tin"));
    }

    @GET
    @Path(GET_CANCELLATION_DATA)
    public synchronized CancellationData getCancellationData(@QueryParam(GET_CANCELLATION_DATA_ARG_TIN) String tin) {
        // An unknown tin gives 404 before any quote is made.
        Ticket ticket = getTicket(tin);
        Optional<BigDecimal> percent = chargePercent(ticket);
        CancellationData data = new CancellationData();
        // A ticket is cancellable only when a policy tier still applies and its status is BOOKED,
        // so a fully cancelled ticket or one past departure is refused.
        data.setCancellable(percent.isPresent() && TICKET_STATUS.BOOKED.name().equals(ticket.getStatus()));
        // Partial cancellation also needs more than one seat left on the ticket.
        data.setPartiallyCancellable(data.isCancellable() && ticket.isPartialCancellationAllowed()
                && ticket.getInventoryItems().size() > 1);
        data.setFares(new HashMap<>());
        // Fares are keyed by seat name, so two items with the same name leave a single entry.
        ticket.getInventoryItems().forEach(item -> data.getFares().put(item.getSeatName(), item.getFare()));
        if (data.isCancellable()) {
            data.setCancellationCharges(new HashMap<>());
            // Worked example: 450.00 × 10 = 4500.00, movePointLeft(2) gives 45.0000, and HALF_UP
            // at scale 2 gives 45.00. When the ticket is not cancellable, charges stay null.
            data.getFares().forEach((seat, fare) -> data.getCancellationCharges().put(seat,
                    fare.multiply(percent.get()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP)));
        }
        return data;
    }

    /**
     * The percent of the policy tier with the most hours that still lie before departure; empty
     * when no tier does.
     */
    private static Optional<BigDecimal> chargePercent(Ticket ticket) {
        // After departure millisLeft is negative, so even a 0-hour tier fails the test below and
        // the result is empty.
        long millisLeft = ticket.getDoj().getTime() - System.currentTimeMillis();
        // Worked example with "24:10;0:50": with 30 hours left both tiers qualify, the larger is
        // 24, so the charge is 10 percent. With 5 hours left only the 0 tier qualifies, so it is
        // 50 percent.
        return Arrays.stream(ticket.getCancellationPolicy().split(";")).map(tier -> tier.split(":"))
                .filter(tier -> millisLeft >= TimeUnit.HOURS.toMillis(Long.parseLong(tier[0])))
                .max(Comparator.comparingLong(tier -> Long.parseLong(tier[0])))
                .map(tier -> new BigDecimal(tier[1]));
    }

    @POST
    @Path(CANCEL_TICKET)
    public synchronized CancellationResponse cancelTicket(CancellationRequest cancellationRequest) {
        // Both calls take the lock this method already holds, so the quote and the changes below
        // see the same state.
        Ticket ticket = getTicket(cancellationRequest.getTin());
        CancellationData data = getCancellationData(cancellationRequest.getTin());
        if (!data.isCancellable()) {
            throw error(BAD_REQUEST, "Ticket not cancellable");
        }
        // The set drops repeated names, so a seat named twice is charged once.
        Set<String> seats = new HashSet<>(cancellationRequest.getSeatsToCancel());
        if (!data.getFares().keySet().containsAll(seats)) {
            throw error(BAD_REQUEST, "Seat not on ticket");
        }
        // Asking for fewer seats than the ticket holds counts as partial. An empty list also
        // counts as partial and, where partial cancellation is allowed, returns zero amounts.
        if (seats.size() < data.getFares().size() && !data.isPartiallyCancellable()) {
            throw error(BAD_REQUEST, "Partial cancellation not allowed");
        }
        BigDecimal charge = BigDecimal.ZERO;
        BigDecimal fare = BigDecimal.ZERO;
        for (String seat : seats) {
            // Worked example: cancelling A2 with fare 450.00 and charge 45.00 gives a refund of
            // 405.00.
            charge = charge.add(data.getCancellationCharges().get(seat));
            fare = fare.add(data.getFares().get(seat));
        }
        CancellationResponse response = new CancellationResponse();
        response.setCancellationCharge(charge);
        response.setRefundAmount(fare.subtract(charge));
        // Removing the seats from the ticket is what frees them, because freeSeats reads each
        // ticket's remaining items.
        ticket.getInventoryItems().removeIf(item -> seats.contains(item.getSeatName()));
        // Totals accumulate over partial cancellations: two 45.00 charges leave 90.00 on the
        // ticket, while each response holds only its own amounts.
        ticket.setCancellationCharges(charge.add(Objects.requireNonNullElse(ticket.getCancellationCharges(), BigDecimal.ZERO)));
        ticket.setRefundAmount(response.getRefundAmount()
                .add(Objects.requireNonNullElse(ticket.getRefundAmount(), BigDecimal.ZERO)));
        ticket.setDateOfCancellation(new Date());
        // Status becomes CANCELLED only when no seat is left, and getCancellationData then reports
        // the ticket as not cancellable.
        if (ticket.getInventoryItems().isEmpty()) {
            ticket.setStatus(TICKET_STATUS.CANCELLED.name());
        }
        return response;
    }

    @GET
    @Path(GET_BOARDING_POINT)
    public BoardingPoint getBoardingPoint(@QueryParam(GET_BOARDING_POINT_ARG_ID) Long id) {
        return trips.stream().flatMap(trip -> trip.getBoardingPoints().stream())
                .filter(point -> point.getId().equals(id)).findFirst()
                .orElseThrow(() -> error(NOT_FOUND, "Unknown boarding point"));
    }

    /**
     * The exception is returned rather than thrown, so callers can throw it or pass it to
     * orElseThrow. The text becomes the plain response body that clients read.
     */
    private static WebApplicationException error(Response.Status status, String text) {
        return new WebApplicationException(Response.status(status).entity(text).build());
    }
}
