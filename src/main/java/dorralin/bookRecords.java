/*
 * JAXB root type for a <bookRecords> document, holding bookRecord entries as repeated <book>
 * elements with no wrapper element.
 */
package dorralin;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "bookRecords")
@XmlAccessorType(XmlAccessType.FIELD)
public class bookRecords {

    /**
     * JAXB reads this field directly; it stays null until set.
     */
    @XmlElement(name = "book")
    private List<bookRecord> bookRecords = null;

    public List<bookRecord> getBookRecords() {
        return bookRecords;
    }

    public void setBookRecords(List<bookRecord> bookRecordList) {
        bookRecords = bookRecordList;
    }

}
