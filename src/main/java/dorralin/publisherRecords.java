/*
 * JAXB root type for a <publisherRecords> document whose publisherRecord entries appear as
 * repeated <publishing> elements.
 */
package dorralin;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "publisherRecords")
@XmlAccessorType(XmlAccessType.FIELD)
public class publisherRecords {

    /**
     * The XML name comes from this annotation, so renaming the field or accessors leaves the
     * format unchanged.
     */
    @XmlElement(name = "publishing" )
    private List<publisherRecord> publishingRecords = null;

    public List<publisherRecord> getPublishingRecords() {
        return publishingRecords;
    }

    public void setPublishingRecords(List<publisherRecord> publisherRecordList) {
        publishingRecords = publisherRecordList;
    }

}
