/*
 * Two gender values, mapped to XML under their constant names because no @XmlEnumValue overrides
 * them.
 */
package psl.api.ssapi.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "GENDER")
@XmlRootElement(name = "GENDER")
public enum GENDER {MALE, FEMALE}
