package psl.api.ssapi.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;

/**
 * Wraps a yyyy-MM-dd date so it can be bound from a request parameter and printed back unchanged.
 */
public class DateParameter {
    private Date date;
    private String dateString;
    /**
     * SimpleDateFormat is not thread-safe, and this one instance is shared by every DateParameter.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public DateParameter(String dateString) {
        this.dateString = dateString;
        try {
            // Lenient parsing is the default, so an out-of-range day such as 2020-02-30 rolls over
            // rather than failing.
            date = DATE_FORMAT.parse(dateString);
        } catch (ParseException e) {
            // An unparsable string becomes HTTP 400 instead of a server error.
            throw new WebApplicationException(
                    Response.status(Response.Status.BAD_REQUEST)
                            .entity("Invalid date format")
                            .build());
        }
    }

    public DateParameter(Date date) {
        this.dateString = DATE_FORMAT.format(date);
        this.date =  date;
    }

    public Date value() {return date;}

    @Override
    public String toString() {
        // Returns the text as given, which may differ from the formatted parsed date.
        return dateString;
    }
}
