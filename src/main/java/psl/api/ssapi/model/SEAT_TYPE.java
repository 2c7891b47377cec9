/*
 * Three seat kinds, each written to and read from XML as its constant name, since none carries
 * @XmlEnumValue.
 */
package psl.api.ssapi.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "SEAT_TYPE")
@XmlRootElement(name = "SEAT_TYPE")
public enum SEAT_TYPE {
    SEATER, SLEEPER, SEMI_SLEEPER
}
