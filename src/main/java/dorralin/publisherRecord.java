/*
 * Plain holder for one publishing entry, bound by public field name.
 */
package dorralin;

public class publisherRecord {

    public int id;
    public int id_m;
    public String data_wyd;
    public String wyd;
    public String jezyk;
    public String numer_wyd;
    public String kraj_wyd;
}
