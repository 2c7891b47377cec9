/*
 * Three ticket states, exchanged in XML by constant name; Ticket itself keeps its status as a
 * plain String, not as this type.
 */
package psl.api.ssapi.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "TICKET_STATUS")
@XmlRootElement(name = "TICKET_STATUS")
public enum TICKET_STATUS {
    BOOKED, BLOCKED, CANCELLED

}
