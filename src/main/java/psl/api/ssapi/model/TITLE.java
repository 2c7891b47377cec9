/*
 * Four honorifics whose XML form is the constant name exactly as written, mixed case included.
 */
package psl.api.ssapi.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "TITLE")
@XmlRootElement(name = "TITLE")
public enum TITLE {
    Mr, Mrs, Ms,
    Miss

}
