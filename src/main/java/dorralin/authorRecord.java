/*
 * Holds one lbca row; SaveRec inserts it when id is 0, otherwise updates it.
 */
package dorralin;

public class authorRecord {
    public int id;
    /**
     * Book id from lbcmain; SaveRec writes the book's id instead of this value.
     */
    public int id_m;
    public String imie_nazw;
    public String narod;
    public String spec;
    public String rozdz;  
}
