/*
 * Wraps a journey date given as strict yyyy-MM-dd text and keeps both the parsed Date and the
 * text. The String constructor turns bad input into a WebApplicationException carrying a 400 Bad
 * Request response. The Date constructor formats the given date to produce the text. A constructor
 * taking a single String is the form JAX-RS uses to build parameter objects from request text.
 */
package psl.api.ssapi.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

public class DateParameter {
    private Date date;
    private String dateString;
    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own strict one.
     */
    private static final ThreadLocal<DateFormat> DATE_FORMAT = ThreadLocal.withInitial(() -> {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        return format;
    });

    public DateParameter(String dateString) {
        this.dateString = dateString;
        // Parsing with a ParsePosition shows how much of the text was consumed. A valid date
        // followed by trailing characters still parses, so the index check is what rejects such
        // input.
        ParsePosition position = new ParsePosition(0);
        try {
            date = DATE_FORMAT.get().parse(dateString, position);
            if (date == null || position.getIndex() < dateString.length()) {
                // A null result and leftover text both end in the catch below, so one 400 response
                // covers every parse failure.
                throw new ParseException(dateString, position.getErrorIndex());
            }
        } catch (ParseException e) {
            throw new WebApplicationException(
                    Response.status(Response.Status.BAD_REQUEST)
                            .entity("Invalid date format")
                            .build());
        }
    }

    public DateParameter(Date date) {
        this.dateString = DATE_FORMAT.get().format(date);
        this.date =  date;
    }

    public Date value() {return date;}

    @Override
    public String toString() {
        return dateString;
    }
}
