package dorralin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Every public method opens its own SQLite connection, stores it in the shared connection field
 * and closes it before returning. An instance therefore must not be used from several
 * threads at once. Id 0 never names a stored row, because autoincrement ids start at 1. So 0 means
 * "new record" in SaveRec and "none found" in the lookup methods.
 */
public class LBC_DB {

    /**
     * @param args the command line arguments
     */
    public void main(String[] args) {
    }


    // ------------------------------------------------------------------------
    // GLOBAL VARIABLES
    // ------------------------------------------------------------------------
    private Connection connection;                                              // Database connection variable
    /**
     * Appended to "jdbc:sqlite:", so a relative path is resolved against the process working
     * directory.
     */
    private String dbPath;                                                      // Database path

    // ------------------------------------------------------------------------
    //                          CONSTRUCTORS
    // ------------------------------------------------------------------------

    // CONSTRUCTOR
    // name: LBC_DB ( Library Books Catalog - Data Base)
    // ------------------------------------------------------------------------
    // param: dbPathParam - path to a sqllite data base file
    //
    // sets all global variables to its initial state
    // ------------------------------------------------------------------------
    public LBC_DB(String dbPathParam)
    {
        // Nothing is opened here; the first connection is made by whichever method runs first.
        this.dbPath = dbPathParam;
    }


    // CONSTRUCTOR
    // name: LBC_DB ( Library Books Catalog - Data Base)
    // ------------------------------------------------------------------------
    // param: none
    //
    // sets all global variables to its initial state except dbPath
    // dbPath takes default value " lbcmain.db "
    // ------------------------------------------------------------------------
    public LBC_DB() {
        // Relative name, so the file used depends on the working directory the program is started
        // from.
        this.dbPath = "lbcmain.db";
    }


    // ------------------------------------------------------------------------
    // FUNCTIONS & PROCEDURES
    // ------------------------------------------------------------------------

    // Runs an update on the open connection, binding every value as text
    private void executeUpdate(String sql, Object... params) throws SQLException
    {
        // Values are bound in order to the ? placeholders, the first value to placeholder 1. The
        // number of values must equal the number of placeholders.
        PreparedStatement statement = connection.prepareStatement(sql);         // Query Statement
        statement.setQueryTimeout(30);                                          // set timeout to 30 sec.
        for (int i = 0; i < params.length; i++)
        {
            // Ints go in as their decimal text, so 42 becomes "42". Integer columns such as id_m
            // still store 42, and "where id = ?" still matches, because SQLite applies the
            // column's integer affinity.
            statement.setString(i + 1, String.valueOf(params[i]));
        }
        statement.executeUpdate();
    }

    // Closes the connection that a failed statement left open
    private void closeConnection()
    {
        try
        {
          if (connection != null)
          {
            connection.close();                                                 // close connection
          }
        }
        catch(SQLException e)
        {
          System.err.println(e);                                                // display error
        }
    }
    
    // Creating A Sqlite Database File
    // name: CreateDB ( Library Books Catalog - Create and Save)
    // ------------------------------------------------------------------------
    // param: none
    //
    // return: true if everything all ok else returns false
    // ------------------------------------------------------------------------
    public boolean CreateDB()
    {

        // True only when the connection opened and all four CREATE statements ran. Any
        // SQLException shows a dialog and yields false.
        boolean ret = false;
      
        try
        {
          // create a database connection
          if (connection == null || connection.isClosed()) 
          {
                // An open connection object is reused rather than reopened; a closed one is replaced.
                connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);// Create DataBase Connection
          }
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          
          // Create empty database
          statement.executeUpdate("CREATE TABLE IF NOT EXISTS lbcmain (id integer primary key autoincrement, tytul varchar (1024), tytul_oryg varchar (1024), gatunek varchar (1024), ilosc varchar (1024), rok_wyd varchar (1024), wydawnictwo varchar (1024), jezyk_wydania varchar (1024), opis varchar (1024), WL_ImieNazw varchar (1024), WL_Adres varchar (1024), MZ_Nazwa varchar (1024), MZ_Adres varchar (1024), MZ_WWW varchar (1024), INFO_IloscStr varchar (1024), INFO_Format varchar (1024),  INFO_Oprawa varchar (1024), INFO_Ocena varchar (1024), ISBN varchar(1024))");
          // In the child tables lbca, lbcp and lbcb, id_m holds the lbcmain id of the book a row
          // belongs to. IF NOT EXISTS makes repeat calls leave existing tables and data untouched.
          statement.executeUpdate("CREATE TABLE IF NOT EXISTS lbca (id integer primary key autoincrement, id_m integer, imie_nazw varchar (1024), narod varchar (1024), spec varchar (1024), rozdz varchar (1024))");
          statement.executeUpdate("CREATE TABLE IF NOT EXISTS lbcp (id integer primary key autoincrement, id_m integer, data_wyd varchar (1024), wyd varchar (1024), jezyk varchar (1024), numer_wyd varchar (1024), kraj_wyd varchar (1024))");
          statement.executeUpdate("CREATE TABLE IF NOT EXISTS lbcb (id integer primary key autoincrement, id_m integer, osoba varchar (1024), data_wyp varchar (1024), data_odd varchar (1024), stan_wyp varchar (1024), stan_odd varchar (1024))");
          connection.close();                                                   // close connection
          ret = true;                                                           // set function return to true
        }
        catch(SQLException e)
        {                                                                       // Error handling 
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          System.err.println(e);                                                // display error
          ret = false;                                                          // set funtion return to false
        }
        return (ret);
    }
    
    // Gets all data from Data Base and stores it in to a "bookRecord" type object
    // name: ReadBookRec ( Library Books Catalog - Read Record )
    // ------------------------------------------------------------------------
    // param: cur_id_str - a string that stores a ID ( primary key) that stores
    //                         a record that is to be read 
    //
    // return: "bookRecord" type object with a data from Data Base.
    // if error occurs returns NULL
    // ------------------------------------------------------------------------
    public bookRecord ReadBookRec(String cur_id_str)   
    {
        // If no row has this id, the object comes back exactly as constructed, not null. Null is
        // returned only on an SQLException. Because id is the primary key, the loop below runs at
        // most once.
        bookRecord ret = new bookRecord();                                      // create dummy object to return
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          
          ///
          ///  EXPLANATION
          ///  executeQuery() returns ResultSet - an object that contains all records that meet the condition ( "WHERE" clause)
          ///  "WHERE id = ?" - This clause contains all conditions, the id is bound as a parameter
          ///  "while (rs.next())" - this loop assignes all values to the object
          ///
          PreparedStatement statement = connection.prepareStatement("SELECT id, tytul, tytul_oryg, gatunek, ilosc, rok_wyd, wydawnictwo, jezyk_wydania, opis, WL_ImieNazw, WL_Adres, MZ_Nazwa, MZ_Adres, MZ_WWW, INFO_IloscStr, INFO_Format,  INFO_Oprawa, INFO_Ocena, ISBN FROM lbcmain WHERE id = ?"); // all text fields
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          // The id arrives as text. Integer affinity on id makes "7" match the row with id 7.
          statement.setString(1, cur_id_str);
          ResultSet rs = statement.executeQuery();
          // write results
          while(rs.next())
          {
            // write data to the return object
            ret.id = rs.getInt("id");
            ret.tytul = rs.getString("tytul");
            ret.tytul_oryg = rs.getString("tytul_oryg");
            ret.gatunek = rs.getString("gatunek");
            ret.ilosc = rs.getString("ilosc");
            ret.rok_wyd = rs.getString("rok_wyd");
            ret.wydawnictwo = rs.getString("wydawnictwo");
            ret.jezyk_wydania = rs.getString("jezyk_wydania");
            ret.opis = rs.getString("opis");
            ret.WL_ImieNazw = rs.getString("WL_ImieNazw");
            ret.WL_Adres = rs.getString("WL_Adres");
            ret.MZ_Nazwa = rs.getString("MZ_Nazwa");
            ret.MZ_Adres = rs.getString("MZ_Adres");
            ret.MZ_WWW = rs.getString("MZ_WWW");
            ret.INFO_IloscStr = rs.getString("INFO_IloscStr");
            ret.INFO_Format = rs.getString("INFO_Format");
            ret.INFO_Oprawa = rs.getString("INFO_Oprawa");
            ret.INFO_Ocena = rs.getString("INFO_Ocena");
            ret.ISBN = rs.getString("ISBN");
          }
          connection.close();                                                   // close connection
          return ret;                                                           // return filled object 
        }
        catch(SQLException e)
        {
          // Error handling
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return null;                                                          // return null
        }
    }

    // Gets data from Data Base that identifies a authors of a book.
    // ALL DATA IS STORED IN AN ARRAY OF "authorRecord" objects.
    // name: ReadAuthorRec ( Library Books Catalog - Read Authors Record )
    // ------------------------------------------------------------------------
    // param: bookRec - object that contains data from main database
    //
    // return: ArrayList with data from Data Base.
    // if error occurs returns NULL
    // ------------------------------------------------------------------------
    public List<authorRecord> ReadAuthorRec(bookRecord bookRec)
    {
        // No matching rows gives an empty list. Null means an SQLException occurred, so callers
        // must check for null before iterating.
        List<authorRecord> ret = new ArrayList<>();                             // result + declaration              

        String cur_id_str = String.valueOf(bookRec.id);                         // data stored in main data base that identifies the author
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          // The quoted id such as '7' still matches id_m 7 through integer affinity.
          ResultSet rs = statement.executeQuery("select id, id_m, imie_nazw, narod, spec, rozdz from lbca where id_m = '" + cur_id_str +"'"); // all text fields
          // read all records with  value identifing book
          while(rs.next())
          {
            authorRecord author = new authorRecord();
            
            author.id = rs.getInt("id");
            author.id_m = rs.getInt("id_m");
            author.imie_nazw = rs.getString("imie_nazw");
            author.narod = rs.getString("narod");
            author.spec = rs.getString("spec");
            author.rozdz = rs.getString("rozdz");
                     
            ret.add(author);
          }
          connection.close();
          return ret;
        }
        catch(SQLException e)
        {
          // Error part
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return null;
        }
    }

    // Gets data from Data Base that identifies a "borrowers" or who was.
    // ALL DATA IS STORED IN AN ARRAY OF "borrowRecord" objects.
    // name: ReadBorrowRecord ( Library Books Catalog -Read Borrows Records )
    // ------------------------------------------------------------------------
    // param: bookRec - object that contains data from main database
    //
    // return: ArrayList with data from Data Base.
    // if error occurs returns NULL
    // ------------------------------------------------------------------------
    public List<borrowRecord> ReadBorrowRecord(bookRecord bookRec)
    {            
        // Empty list when the book has no borrow rows; null only on an SQLException.
        List<borrowRecord> ret = new ArrayList<>();                             // result

        String cur_id_str = String.valueOf(bookRec.id);                         // data stored in main data base that identifies the book
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          ResultSet rs = statement.executeQuery("select id, id_m, osoba, data_wyp, data_odd, stan_wyp, stan_odd from lbcb where id_m = '" + cur_id_str +"'"); // all text fields
          while(rs.next())
          {
            borrowRecord borrow = new borrowRecord();

            borrow.id = rs.getInt("id");
            borrow.id_m = rs.getInt("id_m");
            borrow.osoba = rs.getString("osoba");
            borrow.data_wyp = rs.getString("data_wyp");
            borrow.data_odd = rs.getString("data_odd");
            borrow.stan_wyp = rs.getString("stan_wyp");
            borrow.stan_odd = rs.getString("stan_odd");                       
            ret.add(borrow);
          }
          connection.close();
          return ret;
        }
        catch(SQLException e)
        {
          // Error
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return null;
        }
    }
    
    // Gets data from Data Base that identifies a publisher of a book.
    // ALL DATA IS STORED IN AN ARRAY OF "publisherRecord" objects.
    // name: ReadPublisherRecord (Library Books Catalog - Read Publisher Records )
    // ------------------------------------------------------------------------
    // param: bookRec - object that contains data from main database
    //
    // return: ArrayList with data from Data Base.
    // if error occurs returns NULL
    // ------------------------------------------------------------------------
    public List<publisherRecord> ReadPublisherRecord(bookRecord bookRec) 
    {
        // Empty list when the book has no publisher rows; null only on an SQLException.
        List<publisherRecord> ret = new ArrayList<>();                                               
        String cur_id_str = String.valueOf(bookRec.id);                         // cureent ID of a choosen a book
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          ResultSet rs = statement.executeQuery("select id, id_m, data_wyd, wyd, jezyk, numer_wyd, kraj_wyd from lbcp where id_m = '" + cur_id_str +"'"); // all text fields
          
          // WRITE IN AN OBJECT FROM DATA BASE
          while(rs.next())
          {
            publisherRecord publisher = new publisherRecord();

            publisher.id = rs.getInt("id");
            publisher.id_m = rs.getInt("id_m");
            publisher.data_wyd = rs.getString("data_wyd");
            publisher.wyd = rs.getString("wyd");
            publisher.jezyk = rs.getString("jezyk");
            publisher.numer_wyd = rs.getString("numer_wyd");
            publisher.kraj_wyd = rs.getString("kraj_wyd");

            ret.add(publisher);
          }
          connection.close();
          return ret;
        }
        catch(SQLException e)
        {
          // Error handling
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return null;
        }
    }

    
    // Saves all data to a data base (columns).
    // Saves only current window data. In other words this software is able to save data
    // on current dialog window (sample "Authors" save "Authors" only and current displayed book).
    //
    // name: SaveRec (Library Books Catalog - Save Records)
    // ------------------------------------------------------------------------
    // param: bookRec - object with current data from all text fields 
    //         ( in general its a book title )
    //        authorRec - object with current data from all table
    //        borrowRec - object with current data from all table
    //        publisherRec - object with current data from all table
    // ------------------------------------------------------------------------
    public void SaveRec(bookRecord bookRec, List<authorRecord> authorRec, List<borrowRecord> borrowRec, List<publisherRecord> publisherRec)
    {
        try
        {
          // The book row is written first, so that a newly inserted book has its id before any
          // child rows are inserted with it as id_m. All three lists must be non-null, since each
          // is iterated. Statements run one by one with no transaction around them, so each write
          // is committed as it goes. An exception part way leaves the earlier writes in place.
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          // -----------------------------
          // all text fields first
          if (bookRec.id == 0)                                                  // if id equals "0" its a new empty record
          {
            // Column order here must match the order of the values that follow.
            executeUpdate("INSERT INTO lbcmain (tytul , tytul_oryg , gatunek , ilosc , rok_wyd , wydawnictwo , jezyk_wydania , opis , WL_ImieNazw , WL_Adres , MZ_Nazwa , MZ_Adres , MZ_WWW , INFO_IloscStr , INFO_Format , INFO_Oprawa , INFO_Ocena, ISBN )  VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? )",
                bookRec.tytul, bookRec.tytul_oryg, bookRec.gatunek, bookRec.ilosc, bookRec.rok_wyd, bookRec.wydawnictwo,
                bookRec.jezyk_wydania, bookRec.opis, bookRec.WL_ImieNazw, bookRec.WL_Adres, bookRec.MZ_Nazwa, bookRec.MZ_Adres,
                bookRec.MZ_WWW, bookRec.INFO_IloscStr, bookRec.INFO_Format, bookRec.INFO_Oprawa, bookRec.INFO_Ocena, bookRec.ISBN);
            
            // ---- YES THAT STRANGE BUT ----
            // newly created book will have ID number greater than 0
            // to work properly we have to do a copy read.
            Statement statement = connection.createStatement();                 // stworzenie obiektu klasy SQL
            // This lookup has a 5 second timeout, unlike the 30 seconds used elsewhere.
            statement.setQueryTimeout(5);                                       // limit czasu na wykonanie zapytania do bazy

            // -- main query
            ResultSet rs = statement.executeQuery("select id from lbcmain");
            // bookRec.id ends as the id of the last row this query returns. The child inserts
            // below use that value as id_m.
            while(rs.next())
            {
                bookRec.id = rs.getInt("id");                                   // here enter data from query
            }
          }
          else
          {
            // The id is bound last, to match the final placeholder in "where id = ?".
            executeUpdate("update lbcmain set tytul = ?, tytul_oryg = ?, gatunek = ?,ilosc = ?, rok_wyd = ?, wydawnictwo = ?, jezyk_wydania = ?, opis = ?, WL_ImieNazw = ?, WL_Adres = ?, MZ_Nazwa = ?, MZ_Adres = ?, MZ_WWW = ?, INFO_IloscStr = ?, INFO_Format = ?, INFO_Oprawa = ?, INFO_OCena = ?, ISBN = ? where id = ?",
                bookRec.tytul, bookRec.tytul_oryg, bookRec.gatunek, bookRec.ilosc, bookRec.rok_wyd, bookRec.wydawnictwo,
                bookRec.jezyk_wydania, bookRec.opis, bookRec.WL_ImieNazw, bookRec.WL_Adres, bookRec.MZ_Nazwa, bookRec.MZ_Adres,
                bookRec.MZ_WWW, bookRec.INFO_IloscStr, bookRec.INFO_Format, bookRec.INFO_Oprawa, bookRec.INFO_Ocena, bookRec.ISBN,
                bookRec.id);
          }
          
          
          // ======================
          //  AUTHORS
          // ======================
          // records edited
          // and other that we add
          for (authorRecord item : authorRec)
          {
              // Id 0 marks an author row not yet stored; it is inserted under the current book.
              // The stored item keeps id 0 in the list, so saving the same list again inserts it
              // again. Authors removed from the list are not deleted here; DeleteAuthorsRec does
              // that.
              if ( item.id == 0)  // new record
              {
                executeUpdate("insert into lbca(id_m, imie_nazw, narod, spec, rozdz) VALUES(?, ?, ?, ?, ? )", bookRec.id, item.imie_nazw, item.narod, item.spec, item.rozdz);
              }
              else
              {
                // id_m is left untouched on update, so an author row stays with the book it was
                // inserted under.
                executeUpdate("update lbca set imie_nazw = ?, narod = ?, spec = ?, rozdz = ? where id = ?", item.imie_nazw, item.narod, item.spec, item.rozdz, item.id);
              }
          }
          
          // ======================
          //  BORROW
          // ======================
          // records edited
          // and other that we add
          for (borrowRecord item : borrowRec)
          {
              // Same rule as for authors: id 0 inserts under bookRec.id, anything else updates by
              // id.
              if ( item.id == 0)  // new record
              {
                executeUpdate("insert into lbcb(id_m, osoba, data_wyp, data_odd, stan_wyp, stan_odd) VALUES(?, ?, ?, ?, ?,? )", bookRec.id, item.osoba, item.data_wyp, item.data_odd, item.stan_wyp, item.stan_odd);
              }
              else
              {
                executeUpdate("update lbcb set osoba = ?, data_wyp = ?, data_odd = ?, stan_wyp = ?, stan_odd = ? where id = ?", item.osoba, item.data_wyp, item.data_odd, item.stan_wyp, item.stan_odd, item.id);
              }
          }
           
          // ======================
          //  PUBLISHER
          // ======================
          // records edited
          // and other that we add
          for (publisherRecord item : publisherRec)
          {
              // Same rule as for authors: id 0 inserts under bookRec.id, anything else updates by
              // id.
              if ( item.id == 0)  // new record
              {
                executeUpdate("insert into lbcp(id_m , data_wyd, wyd, jezyk, numer_wyd, kraj_wyd) VALUES(?, ?, ?, ?, ?,? )", bookRec.id, item.data_wyd, item.wyd, item.jezyk, item.numer_wyd, item.kraj_wyd);
              }
              else
              {
                executeUpdate("update lbcp set data_wyd = ?, wyd = ?, jezyk = ?, numer_wyd = ?, kraj_wyd = ? where id = ?", item.data_wyd, item.wyd, item.jezyk, item.numer_wyd, item.kraj_wyd, item.id);
              }
          }
          
          // close connection
          connection.close();     
        }
        catch(SQLException e)
        {
          // Error part
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          // Errors only show a dialog and print; the caller gets no signal that the save failed.
          System.err.println(e);
        }
    }
    
    // Deletes ALL book records from Data Base ( Book, Authors, Publisher, Borrow )
    // name: DeleteRec (Library Books Catalog - Delete Records )
    // ------------------------------------------------------------------------
    // param: id - id of a book that is choosen
    // ------------------------------------------------------------------------
    public void DeleteRec(int id)
    {
        // ---MAIN---
        // DELETE ALL DATA ABOUT BOOK RECORD
        try
        {
          // The book row and its authors, publisher and borrow rows are removed by four separate
          // statements. With no transaction, a failure after the first delete can leave child rows
          // whose id_m names no book. An id with no rows deletes nothing and raises no error.
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          statement.executeUpdate("delete from lbcmain where id = '" + String.valueOf(id)+ "'");
          statement.executeUpdate("delete from lbca where id_m = '" + String.valueOf(id)+ "'");//AUTHORS
          statement.executeUpdate("delete from lbcp where id_m = '" + String.valueOf(id)+ "'"); //PUBLISHING
          statement.executeUpdate("delete from lbcb where id_m = '" + String.valueOf(id)+ "'"); //BORROWS
          connection.close();
        }
        catch(SQLException e)
        {
          // Error part
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          System.err.println(e);
        }
    }      

    // ------------------------------------------------------------------------
    //  getFirstBookId
    // ------------------------------------------------------------------------
    //  param: none
    //
    //  return: a integer value of first ID
    //          returns "ZERO" if there are no records
    //          return "-1" if error occurs
    // ------------------------------------------------------------------------
    public int getFirstBookId()
    {
        // Returns the id of the first row the query yields. That is 0 for an empty table, or -1 on
        // error, so callers must tell 0 and -1 apart.
        int ret = 0;
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          ResultSet rs = statement.executeQuery("select id from lbcmain");
          while(rs.next())
          {
              ret = rs.getInt("id");
              // Only the first row is needed.
              break;
          }
          connection.close();
          return ret;
        }
        catch(SQLException e)
        {
          // Error part
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return -1;
        }
    }

    // ------------------------------------------------------------------------
    //  getLastBookId
    // ------------------------------------------------------------------------
    //  param: none
    //
    //  return: a integer value of last ID
    //          returns "ZERO" if there are no records
    //          return "-1" if error occurs
    // ------------------------------------------------------------------------
    public int getLastBookId()
    {
        // Stays 0 when the table is empty, because the loop never runs.
        int ret = 0;
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          ResultSet rs = statement.executeQuery("select id from lbcmain");
          while(rs.next())
          {
              // Overwritten on each row, so the id of the last row returned is kept.
              ret = rs.getInt("id");
          }
          connection.close();
          return ret;
        }
        catch(SQLException e)
        {
          // Error handling
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return -1;
        }
    }

    // ------------------------------------------------------------------------
    // findNextId (Library Books Catalog - find Next Id)
    // ------------------------------------------------------------------------
    // param: cur_id - id number that is to find next
    //
    // return: returns a next ID number
    //         or 
    //         if there is no next ID return same as as "cur_id"
    //         if "cur_id" is not found returns 0
    //         if error occurs returns -1
    // ------------------------------------------------------------------------
    public int findNextId(int cur_id)
    {                    
        // Example with rows 3, 5, 9 returned in that order. findNextId(5) gives 9, findNextId(9)
        // gives 9, and findNextId(4) gives 0.
        int ret = 0;
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          ResultSet rs = statement.executeQuery("select id from lbcmain");
          while(rs.next())
          {
            int val_id = rs.getInt("id");
            if (val_id == cur_id)
            {
              if (rs.next())
              {
                ret = rs.getInt("id");
                // getInt yields 0 for an SQL NULL. In that case cur_id is returned, as if there
                // were no next row.
                if (ret != 0)
                {
                  connection.close();
                  return ret;
                }
                else
                {
                  connection.close();
                  return cur_id;
                }
              }
              else
              {
                connection.close();
                return cur_id;
              }
              
            }      
          }
          connection.close();
          return ret;
        }
        catch(SQLException e)
        {
          // Error handling
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return -1;
        }
    }
    
    // ------------------------------------------------------------------------
    // findPrevId (Library Books Catalog - find Previous Id)
    // ------------------------------------------------------------------------
    // param: cur_id - id number that is to find previous
    //
    // return: returns a previous ID number
    //         or 
    //         if there is no previous ID return same as as "cur_id"
    //         if "cur_id" is not found returns 0
    //         if error occurs returns -1
    // ------------------------------------------------------------------------
    public int findPrevId(int cur_id)
    {                    
        // Example with rows 3, 5, 9 returned in that order. findPrevId(5) gives 3, findPrevId(3)
        // gives 3, and findPrevId(4) gives 0.
        int ret = 0;
        int prev_id = 0;
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          ResultSet rs = statement.executeQuery("select id from lbcmain");
          while(rs.next())
          {
            int val_id = rs.getInt("id");
            if (val_id == cur_id)
            {
              // prev_id is still 0 only when cur_id is on the first row, so the first record is
              // its own previous.
              if (prev_id != 0)
              {
                connection.close();
                return prev_id;
              }
              else
              {
                connection.close();
                return cur_id;
              }
            }
            prev_id = val_id;      
          }
          connection.close();
          return ret;
        }
        catch(SQLException e)
        {
          // Error handling
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return -1;
        }
    }
    
    // ------------------------------------------------------------------------
    // CalcRecInfo (Library Books Catalog - Calculate Records Info)
    // ------------------------------------------------------------------------
    // param: cur_id - id number that is to inspect
    //
    // return: integer array [current record number / total number of records]
    //         returns (-1,-1) if error occurs
    // ------------------------------------------------------------------------
    public int[] CalcRecInfo(int cur_id)
    {
        // Both values are 1-based positions in the order the query returns rows. With rows 3, 5,
        // 9, CalcRecInfo(5) gives [2, 3]. An id that is not found gives [0, count], and an empty
        // table gives [0, 0].
        int[] ret = new int[2]; // cur_pos / record count
        int cur_pos = 0;
        int rec_count = 0;
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          ResultSet rs = statement.executeQuery("select id from lbcmain");      // Query
          
          int x = 0;
          while(rs.next())
          {
            x++;
            int val_id = rs.getInt("id");
            if (val_id == cur_id)
            {
              // Ids are primary keys, so at most one row matches.
              cur_pos = x;
            }
          }
          rec_count = x;
          
          ret[0] = cur_pos;
          ret[1] = rec_count;
          
          connection.close();
          return ret;
        }
        catch(SQLException e)
        {
          // Error handling
          ret[0] = -1;
          ret[1] = -1;
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          return ret;
        }
    }

    // ------------------------------------------------------------------------
    // DeleteAuthorsRec (Library Books Catalog - Delete Author Record )
    // ------------------------------------------------------------------------
    //  param: id - id number that is to delete
    // ------------------------------------------------------------------------
    public void DeleteAuthorsRec(int id) // we pass id as a argument            
    {
        // ---SUB---
        // DELETE ALL ABOUT SELECTED AUTHOR
        try
        {
          // create a database connection
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();
          statement.setQueryTimeout(30);  // set timeout to 30 sec.
          // Deletes by the author row's own id, not by id_m, so only that one author is removed.
          statement.executeUpdate("delete from lbca where id = '" + String.valueOf(id) + "'");
          connection.close();
        }
        catch(SQLException e)
        {
          // Error part
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          System.err.println(e);
        }
    }
    
    // ------------------------------------------------------------------------
    //  public void DeletePublishingRec (Library Books Catalog - Delete Publishing Record)
    // ------------------------------------------------------------------------
    //  param: id - id number that is to delete
    // ------------------------------------------------------------------------
    public void DeletePublishingRec(int id) // we pass id as a argument
    {
        // ---SUB---
        // DELETE ALL ABOUT SELECTED PUBLISHING
        try
        {
          // create a database connection
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();
          statement.setQueryTimeout(30);  // set timeout to 30 sec.
          // Removes one publisher row by its own id.
          statement.executeUpdate("delete from lbcp where id = '" + String.valueOf(id) + "'");
          connection.close();
        }
        catch(SQLException e)
        {
          // Error handling
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          System.err.println(e);
        }
    }
    
    // ------------------------------------------------------------------------
    // public void DeleteBorrowRec (Library Books Catalog - Delete Borrow Record )
    // ------------------------------------------------------------------------ 
    // param: id - id number that is to delete
    // ------------------------------------------------------------------------
    public void DeleteBorrowRec(int id) // we pass id as a argument
    {
        // ---SUB---
        // DELETE ALL ABOUT SELECTED BORROW
        try
        {
          // create a database connection
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();
          statement.setQueryTimeout(30);  // set timeout to 30 sec.
          // Removes one borrow row by its own id.
          statement.executeUpdate("delete from lbcb where id = '" + String.valueOf(id) + "'");
          connection.close();
        }
        catch(SQLException e)
        {
          // Error part
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          System.err.println(e);
        }
    }
    

    // ------------------------------------------------------------------------
    // listColumnNames (Library Books Catalog - List Columns Names )
    // ------------------------------------------------------------------------
    //  param: none
    //
    //  return: returns array of all column names of "lbcmain", if error occur
    //          returns the names read so far.
    // ------------------------------------------------------------------------
    public List<String> listColumnNames()                              
    {
        List<String> ret = new ArrayList<>();
        try
        {
          connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);      // Create DataBase Connection
          Statement statement = connection.createStatement();                   // Query Statement
          statement.setQueryTimeout(30);                                        // set timeout to 30 sec.
          // Names come back sorted alphabetically by column name, not in table definition order.
          // The list includes id.
          ResultSet rs = statement.executeQuery("SELECT m.name as tableName,p.name as columnName FROM sqlite_master m left outer join pragma_table_info((m.name)) p on m.name <> p.name where tableName = 'lbcmain' order by tableName, columnName ");
          while(rs.next())
          {
            ret.add(rs.getString("columnName"));
          }
          connection.close();
        }
        catch(SQLException e)
        {
          // Error handling
          closeConnection();                                                    // close connection left open by the error
          JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
          System.err.println(e);
        }
        return ret;
    }
    
    
    // ------------------------------------------------------------------------
    // listBookRecords (Library Books Catalog - List Books Records )
    // ------------------------------------------------------------------------
    //  param: column - column to search
    //         search - search ( what ...)
    //
    //  return: returns array of selected records from data base.
    // ------------------------------------------------------------------------
    public List<bookRecord> listBookRecords(String column, String search)
    {
        // column must not be null, since isEmpty is called on it. An empty column skips the filter
        // and lists every book. Only id, tytul, gatunek, rok_wyd and wydawnictwo are filled in;
        // the other fields of each bookRecord stay as constructed.
        List<bookRecord> ret = new ArrayList<>();
        // SELECT id, tytul, gatunek, rok_wyd, wydawnictwo FROM lbcmain 
        if (!column.isEmpty())
        {
            // Spaces become underscores, so "rok wyd" selects column rok_wyd.
            column = column.replace(" ","_");
            try
            {
              connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);  // Create DataBase Connection
              // column name is quoted as an identifier, the searched text is bound as a parameter
              PreparedStatement statement = connection.prepareStatement("SELECT id, tytul, gatunek, rok_wyd, wydawnictwo FROM lbcmain WHERE \""+ column.replace("\"", "\"\"") +"\" LIKE ? ");    // query
              statement.setQueryTimeout(30);                                    // set timeout to 30 sec.
              // Wrapping the text in % gives a substring match, so "ab" matches "xaby". A % or _
              // typed in the search text also acts as a LIKE wildcard.
              statement.setString(1, "%"+search+"%");
              ResultSet rs = statement.executeQuery();
              while(rs.next())
              {
                bookRecord book = new bookRecord();


                book.id = rs.getInt("id");
                book.tytul = rs.getString("tytul");
                book.gatunek = rs.getString("gatunek");
                book.rok_wyd = rs.getString("rok_wyd");
                book.wydawnictwo = rs.getString("wydawnictwo");
                ret.add(book);
              }
              connection.close();
            }
            catch(SQLException e)
            {
              // Error handling
              closeConnection();                                                // close connection left open by the error
              JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
              System.err.println(e);
            }
        }
        else
        {
            try
            {
              connection = DriverManager.getConnection("jdbc:sqlite:"+dbPath);  // Create DataBase Connection
              Statement statement = connection.createStatement();               // Query Statement
              statement.setQueryTimeout(30);                                    // set timeout to 30 sec.
              ResultSet rs = statement.executeQuery("SELECT id, tytul, gatunek, rok_wyd, wydawnictwo FROM lbcmain");
              while(rs.next())
              {
                bookRecord book = new bookRecord();


                book.id = rs.getInt("id");
                book.tytul = rs.getString("tytul");
                book.gatunek = rs.getString("gatunek");
                book.rok_wyd = rs.getString("rok_wyd");
                book.wydawnictwo = rs.getString("wydawnictwo");
                ret.add(book);
              }
              connection.close();
            }
            catch(SQLException e)
            {
              // Error handling
              closeConnection();                                                // close connection left open by the error
              JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
              System.err.println(e);
            }
        }
        return ret;
    }
}
