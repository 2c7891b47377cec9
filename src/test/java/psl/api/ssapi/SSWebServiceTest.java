/*
 * Runs the service in a real HTTP server and drives it through a JAX-RS client. The tests check
 * status codes, plain-text refusals and XML bodies against the data in trips.xml and cities.xml.
 * One server lives for the whole class: it starts before the first test and stops after the last.
 * Helpers build the block, book, cancel and seat requests that the tests combine. Trip ids 1 to 3,
 * boarding points 11, 12, 21 and 31, and the seat names and fares all come from those data files.
 */
package psl.api.ssapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static psl.api.ssapi.model.GENDER.FEMALE;
import static psl.api.ssapi.model.GENDER.MALE;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import psl.api.ssapi.model.*;

/**
 * The server keeps its state between tests, so no two tests hold one seat: A1, B*, C1, C3 stay held.
 */
public class SSWebServiceTest {
    private static HttpServer server;
    private static WebTarget api;

    @BeforeClass
    public static void start() {
        // A fixed port away from main's default of 8080. start returns a server that is already
        // running.
        server = SSWebServer.start(18081);
        api = ClientBuilder.newClient().target("http://localhost:18081/");
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private static Response get(String path, String param, Object value) {
        return api.path(path).queryParam(param, value).request().get();
    }

    private static Response post(String path, String param, Object value) {
        // Posts with no body; the parameter travels in the query string.
        return api.path(path).queryParam(param, value).request().post(null);
    }

    private static Response post(String path, Object entity) {
        return api.path(path).request().post(Entity.xml(entity));
    }

    /**
     * Every seat gets a Passenger with a gender, so the ladies seat check always has one to test.
     */
    private static InventoryItem seat(String name, String fare, GENDER gender) {
        InventoryItem item = new InventoryItem();
        item.setSeatName(name);
        item.setFare(new BigDecimal(fare));
        item.setPassenger(new Passenger());
        item.getPassenger().setGender(gender);
        return item;
    }

    /**
     * Returns the raw Response so that tests can inspect refusals as well as block keys.
     */
    private static Response block(long trip, long boardingPoint, InventoryItem... seats) {
        BlockRequest request = new BlockRequest();
        request.setAvailableTripId(trip);
        request.setBoardingPointId(boardingPoint);
        request.setInventoryItems(Arrays.asList(seats));
        return post("blockTicket", request);
    }

    /**
     * Assumes the block succeeds: the body is used as the block key without checking the status.
     */
    private static String book(long trip, long boardingPoint, InventoryItem... seats) {
        String blockKey = block(trip, boardingPoint, seats).readEntity(String.class);
        return post("bookticket", "blockKey", blockKey).readEntity(String.class);
    }

    /**
     * Cancels one seat per call, so a two-seat ticket needs two calls to reach CANCELLED.
     */
    private static Response cancel(String tin, String seat) {
        CancellationRequest request = new CancellationRequest();
        request.setTin(tin);
        request.setSeatsToCancel(Arrays.asList(seat));
        return post("cancelticket", request);
    }

    private static List<String> freeSeats(long trip) {
        return get("tripdetails", "id", trip).readEntity(TripDetails.class).getSeats().stream()
                .map(InventoryItem::getSeatName).collect(Collectors.toList());
    }

    private static List<City> cities(Response response) {
        return response.readEntity(CityList.class).getCities();
    }

    /**
     * A refusal is a 400 status whose body is exactly the text that error() put there.
     */
    private static void assertRefused(String text, Response response) {
        assertEquals(400, response.getStatus());
        assertEquals(text, response.readEntity(String.class));
    }

    @Test
    public void dummyAnswersTheSameCity() {
        City city = new City();
        city.setName("Pune");
        assertEquals("Pune", post("dummy", city).readEntity(City.class).getName());
    }

    @Test
    public void sourcesAreTheCitiesThatTripsLeaveFrom() {
        // Two distinct cities, however many trips leave from each.
        assertEquals(2, cities(api.path("sources").request().get()).size());
    }

    @Test
    public void destinationsOfASource() {
        // Index 1 is the second destination in cities.xml order, not in trip order.
        assertEquals("Goa", cities(get("destinations", "source", 1)).get(1).getName());
        // No trip leaves city 99. The empty list marshals with no elements and reads back as null.
        assertNull(cities(get("destinations", "source", 99)));
    }

    @Test
    public void availableTripsOnTheDay() {
        WebTarget trips = api.path("availabletrips").queryParam("source", 1).queryParam("destination", 2);
        AvailableTripList list = trips.queryParam("doj", "2030-01-15").request().get(AvailableTripList.class);
        assertEquals(Long.valueOf(1), list.getAvailableTrips().get(0).getId());
        // No trip runs on this day, so the list reads back as null.
        assertNull(trips.queryParam("doj", "2030-01-16").request().get(AvailableTripList.class).getAvailableTrips());
        assertRefused("Invalid date format", trips.queryParam("doj", "bad").request().get());
        // Round-trips 9999 dates from 2030-01-10 to 2030-01-19 on a parallel stream, so
        // conversions run on several threads at once. Each must give back its input string.
        IntStream.range(0, 9999).parallel().mapToObj(i -> "2030-01-1" + i % 10)
                .forEach(day -> assertEquals(day, new DateParameter(new DateParameter(day).value()).toString()));
    }

    @Test
    public void tripDetailsListsFreeSeats() {
        // containsAll rather than equality, because another test may already have booked A1 on
        // trip 1.
        assertTrue(freeSeats(1).containsAll(Arrays.asList("A2", "A3")));
        assertEquals(404, get("tripdetails", "id", 99).getStatus());
    }

    @Test
    public void boardingPointById() {
        assertEquals("Shivajinagar", get("boardingPoint", "id", 12).readEntity(BoardingPoint.class).getLocation());
        assertEquals(404, get("boardingPoint", "id", 99).getStatus());
    }

    @Test
    public void blockTicketHoldsTheSeat() {
        // Holds C3 and never releases it.
        assertEquals(200, block(3, 31, seat("C3", "600.00", FEMALE)).getStatus());
        assertFalse(freeSeats(3).contains("C3"));
    }

    @Test
    public void cancelBlockedTicketFreesTheSeat() {
        String blockKey = block(3, 31, seat("C2", "600.00", MALE)).readEntity(String.class);
        // 204 is the empty success answer of the void cancelBlockedTicket. The second call gets
        // 404 because the key was removed.
        assertEquals(204, post("cancelblockedticket", "blockKey", blockKey).getStatus());
        assertTrue(freeSeats(3).contains("C2"));
        assertEquals(404, post("cancelblockedticket", "blockKey", blockKey).getStatus());
    }

    @Test
    public void bookTicketTurnsTheBlockIntoABooking() {
        String blockKey = block(3, 31, seat("C1", "600.00", FEMALE)).readEntity(String.class);
        String tin = post("bookticket", "blockKey", blockKey).readEntity(String.class);
        assertEquals("BOOKED", get("ticket", "tin", tin).readEntity(Ticket.class).getStatus());
        // Booking consumes the block key, so reusing it gives 404.
        assertEquals(404, post("bookticket", "blockKey", blockKey).getStatus());
    }

    @Test
    public void ticketCarriesTripAndBoardingPoint() {
        // Boarding point 12 belongs to trip 1. The passenger's gender comes back because the
        // ticket stores the request's items.
        Ticket ticket = get("ticket", "tin", book(1, 12, seat("A1", "500.00", FEMALE))).readEntity(Ticket.class);
        assertEquals("Shivajinagar", ticket.getPickupLocation());
        assertEquals(FEMALE, ticket.getInventoryItems().get(0).getPassenger().getGender());
        assertEquals(404, get("ticket", "tin", "unknown").getStatus());
    }

    @Test
    public void cancellationDataQuotesThePolicyTier() {
        // 450.00 at 10 percent gives the expected 45.00, so the test needs trip 2's tier with the
        // most hours to charge 10 percent. A single seat also rules out partial cancellation.
        String tin = book(2, 21, seat("B2", "450.00", MALE));
        CancellationData data = get("cancellationdata", "tin", tin).readEntity(CancellationData.class);
        assertTrue(data.isCancellable());
        assertFalse(data.isPartiallyCancellable());
        assertEquals(new BigDecimal("45.00"), data.getCancellationCharges().get("B2"));
        assertEquals(404, get("cancellationdata", "tin", "unknown").getStatus());
    }

    @Test
    public void cancelTicketRefundsAndFreesTheSeats() {
        // Cancelling A2 gives a charge of 45.00 and a refund of 405.00. A2 is then off the ticket,
        // so naming it again is refused. Cancelling A3 empties the ticket: the charges reach
        // 90.00, the status becomes CANCELLED, both seats are free again, and any further
        // cancellation is refused.
        String tin = book(1, 11, seat("A2", "450.00", MALE), seat("A3", "450.00", MALE));
        CancellationResponse response = cancel(tin, "A2").readEntity(CancellationResponse.class);
        assertEquals(new BigDecimal("405.00"), response.getRefundAmount());
        assertRefused("Seat not on ticket", cancel(tin, "A2"));
        cancel(tin, "A3");
        Ticket ticket = get("ticket", "tin", tin).readEntity(Ticket.class);
        assertEquals("CANCELLED", ticket.getStatus());
        assertEquals(new BigDecimal("90.00"), ticket.getCancellationCharges());
        assertTrue(freeSeats(1).containsAll(Arrays.asList("A2", "A3")));
        assertRefused("Ticket not cancellable", cancel(tin, "A3"));
    }

    @Test
    public void rulesRefuseWith400() {
        // Holds C2 only to provoke the duplicate-seat refusal, then releases it so that the other
        // test using C2 still finds it free.
        String blockKey = block(3, 31, seat("C2", "600.00", MALE)).readEntity(String.class);
        assertRefused("Seat not available: C2", block(3, 31, seat("C2", "600.00", MALE)));
        post("cancelblockedticket", "blockKey", blockKey);
        // Boarding point 11 is on trip 1, so trip 3 refuses it before any seat is looked at. No
        // seats are sent.
        assertRefused("Unknown boarding point", block(3, 11));
        // B3 is sent with a fare of 1.00, which does not match the trip's fare for B3.
        assertRefused("Fare mismatch", block(2, 21, seat("B3", "1.00", MALE)));
        // B1 is a ladies seat on trip 2, and this passenger is MALE.
        assertRefused("Ladies seat: B1", block(2, 21, seat("B1", "400.00", MALE)));
        // A female passenger may take B1. Booking two seats makes a one-seat cancellation a
        // partial one, which trip 2 does not allow.
        String tin = book(2, 21, seat("B1", "400.00", FEMALE), seat("B3", "450.00", MALE));
        assertRefused("Partial cancellation not allowed", cancel(tin, "B3"));
    }
}
