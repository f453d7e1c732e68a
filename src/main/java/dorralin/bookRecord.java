/*
 * Plain holder for one book entry; with no JAXB annotations, its public fields map by default to
 * child elements named exactly as each field, such as ISBN.
 */
package dorralin;

public class bookRecord {
    public int id;
    public String tytul;
    public String tytul_oryg;
    public String gatunek;
    public String ilosc;
    public String rok_wyd;
    public String wydawnictwo;
    public String jezyk_wydania;
    public String opis;
    public String WL_ImieNazw;
    public String WL_Adres;
    public String MZ_Nazwa;
    public String MZ_Adres;
    public String MZ_WWW;
    public String INFO_IloscStr;
    public String INFO_Format;
    public String INFO_Oprawa;
    public String INFO_Ocena;
    public String ISBN;
}
