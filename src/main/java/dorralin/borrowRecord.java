/*
 * Plain holder for one borrow entry, bound by public field name.
 */
package dorralin;

public class borrowRecord {

    public int id;
    public int id_m;
    public String osoba;
    public String data_wyp;
    public String data_odd;
    public String stan_wyp;
    public String stan_odd;
}
