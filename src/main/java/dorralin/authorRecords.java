/*
 * JAXB root type for an <authorRecords> document, wrapping a list read and written as repeated
 * <author> elements.
 */
package dorralin;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "authorRecords")
@XmlAccessorType(XmlAccessType.FIELD)
public class authorRecords {

    /**
     * Bound by field, not accessor; starts null, so the getter may return null.
     */
    @XmlElement(name = "author")
    private List<authorRecord> authorRecords = null;

    public List<authorRecord> getAuthorRecords() {
        return authorRecords;
    }

    public void setAuthorRecords(List<authorRecord> authorRecordList) {
        authorRecords = authorRecordList;
    }

}
