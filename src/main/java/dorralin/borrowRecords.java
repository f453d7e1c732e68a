/*
 * JAXB root type for a <borrowRecords> document whose borrowRecord entries appear as repeated
 * <borrow> elements.
 */
package dorralin;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "borrowRecords")
@XmlAccessorType(XmlAccessType.FIELD)
public class borrowRecords {

    /**
     * Bound by field access, so the getter and setter do not shape the XML; starts null.
     */
    @XmlElement(name = "borrow")
    private List<borrowRecord> borrowRecords = null;

    public List<borrowRecord> getBorrowRecords() {
        return borrowRecords;
    }

    public void setBorrowRecords(List<borrowRecord> borrowRecordList) {
        borrowRecords = borrowRecordList;
    }

}
