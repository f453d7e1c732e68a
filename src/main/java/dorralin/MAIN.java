package dorralin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Main window of the "Library Catalog". It shows one book at a time; cur_id is the id of the
 * shown book, 0 while the form holds a new book that is not stored yet.
 */
public class MAIN extends JFrame {

    // ------------------------------------------------------------------------
    // GLOBAL VARIABLES
    // ------------------------------------------------------------------------
    private LBC_DB db;                                                          // catalogue in lbcmain.db
    int cur_id;                                                                 // id of the shown book

    JTabbedPane tabs = new JTabbedPane();                                       // Book and the other tabs
    JLabel lblRecInfo = new JLabel();                                           // "position / count"

    // Book tab: one text field for each text field of bookRecord
    JTextField txt_tytul, txt_tytul_oryg, txt_gatunek, txt_ilosc, txt_rok_wyd, txt_wydawnictwo;
    JTextField txt_jezyk_wydania, txt_opis, txt_WL_ImieNazw, txt_WL_Adres, txt_MZ_Nazwa, txt_MZ_Adres;
    JTextField txt_MZ_WWW, txt_INFO_IloscStr, txt_INFO_Format, txt_INFO_Oprawa, txt_INFO_Ocena, txt_ISBN;

    JButton btnFirst = new JButton("First");
    JButton btnPrev = new JButton("Previous");
    JButton btnNext = new JButton("Next");
    JButton btnLast = new JButton("Last");
    JButton btnNew = new JButton("New");
    JButton btnSave = new JButton("Save");
    JButton btnDelete = new JButton("Delete");

    // Authors, Publishing and Borrows tabs: column 0 is the row's id, 0 until it is stored
    DefaultTableModel authorModel = newModel(true, "id", "imie_nazw", "narod", "spec", "rozdz");
    DefaultTableModel publisherModel = newModel(true, "id", "data_wyd", "wyd", "jezyk", "numer_wyd", "kraj_wyd");
    DefaultTableModel borrowModel = newModel(true, "id", "osoba", "data_wyp", "data_odd", "stan_wyp", "stan_odd");
    JTable tblAuthors = new JTable(authorModel);
    JTable tblPublishing = new JTable(publisherModel);
    JTable tblBorrows = new JTable(borrowModel);
    JButton btnAuthorAdd = new JButton("Add");
    JButton btnAuthorDelete = new JButton("Delete");
    JButton btnPublishingAdd = new JButton("Add");
    JButton btnPublishingDelete = new JButton("Delete");
    JButton btnBorrowAdd = new JButton("Add");
    JButton btnBorrowDelete = new JButton("Delete");

    // Search tab: an empty column lists every book
    JComboBox<String> cmbColumn = new JComboBox<>(new String[] {""});
    JTextField txtSearch = new JTextField(20);
    JButton btnSearch = new JButton("Search");
    JButton btnOpen = new JButton("Open");
    DefaultTableModel searchModel = newModel(false, "id", "tytul", "gatunek", "rok_wyd", "wydawnictwo");
    JTable tblSearch = new JTable(searchModel);

    // File menu
    JMenuItem mnuExport = new JMenuItem("Export XML...");
    JMenuItem mnuImport = new JMenuItem("Import XML...");

    // ------------------------------------------------------------------------
    //                          CONSTRUCTORS
    // ------------------------------------------------------------------------

    // CONSTRUCTOR
    // name: MAIN ( Library Books Catalog - main window )
    // ------------------------------------------------------------------------
    // param: none
    //
    // builds the window, creates the catalogue if missing, shows the first book
    // ------------------------------------------------------------------------
    public MAIN() {
        super("Library Catalog");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        db = new LBC_DB();

        // ---- Book tab ----
        JPanel bookPanel = new JPanel(new GridLayout(0, 2, 4, 2));
        txt_tytul = addTextField(bookPanel, "tytul");
        txt_tytul_oryg = addTextField(bookPanel, "tytul_oryg");
        txt_gatunek = addTextField(bookPanel, "gatunek");
        txt_ilosc = addTextField(bookPanel, "ilosc");
        txt_rok_wyd = addTextField(bookPanel, "rok_wyd");
        txt_wydawnictwo = addTextField(bookPanel, "wydawnictwo");
        txt_jezyk_wydania = addTextField(bookPanel, "jezyk_wydania");
        txt_opis = addTextField(bookPanel, "opis");
        txt_WL_ImieNazw = addTextField(bookPanel, "WL_ImieNazw");
        txt_WL_Adres = addTextField(bookPanel, "WL_Adres");
        txt_MZ_Nazwa = addTextField(bookPanel, "MZ_Nazwa");
        txt_MZ_Adres = addTextField(bookPanel, "MZ_Adres");
        txt_MZ_WWW = addTextField(bookPanel, "MZ_WWW");
        txt_INFO_IloscStr = addTextField(bookPanel, "INFO_IloscStr");
        txt_INFO_Format = addTextField(bookPanel, "INFO_Format");
        txt_INFO_Oprawa = addTextField(bookPanel, "INFO_Oprawa");
        txt_INFO_Ocena = addTextField(bookPanel, "INFO_Ocena");
        txt_ISBN = addTextField(bookPanel, "ISBN");
        tabs.addTab("Book", new JScrollPane(bookPanel));

        // ---- Authors, Publishing and Borrows tabs ----
        addTableTab("Authors", tblAuthors, btnAuthorAdd, btnAuthorDelete);
        addTableTab("Publishing", tblPublishing, btnPublishingAdd, btnPublishingDelete);
        addTableTab("Borrows", tblBorrows, btnBorrowAdd, btnBorrowDelete);
        btnAuthorDelete.addActionListener(e -> DeleteRow(tblAuthors, db::DeleteAuthorsRec));
        btnPublishingDelete.addActionListener(e -> DeleteRow(tblPublishing, db::DeletePublishingRec));
        btnBorrowDelete.addActionListener(e -> DeleteRow(tblBorrows, db::DeleteBorrowRec));

        // ---- Search tab ----
        JPanel searchPanel = new JPanel(new BorderLayout());
        JPanel searchBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel openBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        cmbColumn.setEditable(true);
        searchBar.add(cmbColumn);
        searchBar.add(txtSearch);
        searchBar.add(btnSearch);
        openBar.add(btnOpen);
        searchPanel.add(searchBar, BorderLayout.NORTH);
        searchPanel.add(new JScrollPane(tblSearch), BorderLayout.CENTER);
        searchPanel.add(openBar, BorderLayout.SOUTH);
        tabs.addTab("Search", searchPanel);
        btnSearch.addActionListener(e -> SearchBooks());
        btnOpen.addActionListener(e -> OpenFound());

        // ---- buttons under the tabs ----
        JPanel buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.add(btnFirst);
        buttonPanel.add(btnPrev);
        buttonPanel.add(btnNext);
        buttonPanel.add(btnLast);
        buttonPanel.add(lblRecInfo);
        buttonPanel.add(btnNew);
        buttonPanel.add(btnSave);
        buttonPanel.add(btnDelete);

        // find* and get*BookId answer 0 for none and -1 for an error: MoveTo keeps the book then
        btnFirst.addActionListener(e -> MoveTo(db.getFirstBookId()));
        btnPrev.addActionListener(e -> MoveTo(db.findPrevId(cur_id)));
        btnNext.addActionListener(e -> MoveTo(db.findNextId(cur_id)));
        btnLast.addActionListener(e -> MoveTo(db.getLastBookId()));
        btnNew.addActionListener(e -> ShowBook(0));
        btnSave.addActionListener(e -> SaveBook());
        btnDelete.addActionListener(e -> DeleteBook());

        // ---- File menu ----
        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        fileMenu.add(mnuExport);
        fileMenu.add(mnuImport);
        menuBar.add(fileMenu);
        setJMenuBar(menuBar);
        mnuExport.addActionListener(e -> {
            File folder = ChooseFolder();
            if (folder != null)
            {
                ExportXML(folder);
            }
        });
        mnuImport.addActionListener(e -> {
            File folder = ChooseFolder();
            if (folder != null)
            {
                ImportXML(folder);
            }
        });

        getContentPane().add(tabs, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setSize(760, 620);
        setLocationRelativeTo(null);

        db.CreateDB();
        for (String column : db.listColumnNames())
        {
            cmbColumn.addItem(column);
        }
        ShowBook(db.getFirstBookId());
    }

    // ------------------------------------------------------------------------
    // FUNCTIONS & PROCEDURES
    // ------------------------------------------------------------------------

    // Adds a label and a text field to a panel
    private JTextField addTextField(JPanel panel, String label)
    {
        JTextField field = new JTextField();
        panel.add(new JLabel(label));
        panel.add(field);
        return field;
    }

    // Makes a table model whose id column (0) is never editable
    private static DefaultTableModel newModel(boolean editable, String... columns)
    {
        return new DefaultTableModel(columns, 0) {
            @Override
            public boolean isCellEditable(int row, int column)
            {
                return editable && column > 0;
            }
        };
    }

    // Adds a tab with a table and its Add and Delete buttons; Add appends an empty row (id 0)
    private void addTableTab(String title, JTable table, JButton add, JButton delete)
    {
        JPanel panel = new JPanel(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(add);
        buttons.add(delete);
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        tabs.addTab(title, panel);
        add.addActionListener(e -> {
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            Object[] row = new Object[model.getColumnCount()];
            row[0] = 0;
            for (int i = 1; i < row.length; i++)
            {
                row[i] = "";
            }
            model.addRow(row);
        });
    }

    // ------------------------------------------------------------------------
    // DeleteRow (Library Books Catalog - Delete Row)
    // ------------------------------------------------------------------------
    // param: table - table whose selected row is removed
    //        dbDelete - LBC_DB call that deletes a stored row by its id; a row
    //                   with id 0 is not stored and only leaves the table
    // ------------------------------------------------------------------------
    private void DeleteRow(JTable table, IntConsumer dbDelete)
    {
        StopEditing();
        int row = table.getSelectedRow();
        if (row < 0)
        {
            return;
        }
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        int id = (Integer) model.getValueAt(row, 0);
        if (id != 0)
        {
            dbDelete.accept(id);
        }
        model.removeRow(row);
    }

    // Ends the editing of any cell, so that the text being typed is kept in the table
    private void StopEditing()
    {
        for (JTable table : new JTable[] {tblAuthors, tblPublishing, tblBorrows})
        {
            if (table.isEditing())
            {
                table.getCellEditor().stopCellEditing();
            }
        }
    }

    // Asks for a folder; null when the user cancels
    private File ChooseFolder()
    {
        JFileChooser chooser = new JFileChooser(new File("."));
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
        {
            return null;
        }
        return chooser.getSelectedFile();
    }

    // A list that LBC_DB (null on an error) or an XML file (null when empty) left null is empty
    private static <T> List<T> orEmpty(List<T> list)
    {
        return list == null ? new ArrayList<>() : list;
    }

    // ------------------------------------------------------------------------
    // ShowBook (Library Books Catalog - Show Book)
    // ------------------------------------------------------------------------
    // param: id - id of the book to show; an id with no book (0) gives an
    //             empty form for a new book
    // ------------------------------------------------------------------------
    void ShowBook(int id)
    {
        bookRecord book = db.ReadBookRec(String.valueOf(id));
        if (book == null)                                                       // error, already shown
        {
            return;
        }
        cur_id = book.id;
        txt_tytul.setText(book.tytul);
        txt_tytul_oryg.setText(book.tytul_oryg);
        txt_gatunek.setText(book.gatunek);
        txt_ilosc.setText(book.ilosc);
        txt_rok_wyd.setText(book.rok_wyd);
        txt_wydawnictwo.setText(book.wydawnictwo);
        txt_jezyk_wydania.setText(book.jezyk_wydania);
        txt_opis.setText(book.opis);
        txt_WL_ImieNazw.setText(book.WL_ImieNazw);
        txt_WL_Adres.setText(book.WL_Adres);
        txt_MZ_Nazwa.setText(book.MZ_Nazwa);
        txt_MZ_Adres.setText(book.MZ_Adres);
        txt_MZ_WWW.setText(book.MZ_WWW);
        txt_INFO_IloscStr.setText(book.INFO_IloscStr);
        txt_INFO_Format.setText(book.INFO_Format);
        txt_INFO_Oprawa.setText(book.INFO_Oprawa);
        txt_INFO_Ocena.setText(book.INFO_Ocena);
        txt_ISBN.setText(book.ISBN);

        StopEditing();
        authorModel.setRowCount(0);
        for (authorRecord author : orEmpty(db.ReadAuthorRec(book)))
        {
            authorModel.addRow(new Object[] {author.id, author.imie_nazw, author.narod, author.spec, author.rozdz});
        }
        publisherModel.setRowCount(0);
        for (publisherRecord publisher : orEmpty(db.ReadPublisherRecord(book)))
        {
            publisherModel.addRow(new Object[] {publisher.id, publisher.data_wyd, publisher.wyd, publisher.jezyk, publisher.numer_wyd, publisher.kraj_wyd});
        }
        borrowModel.setRowCount(0);
        for (borrowRecord borrow : orEmpty(db.ReadBorrowRecord(book)))
        {
            borrowModel.addRow(new Object[] {borrow.id, borrow.osoba, borrow.data_wyp, borrow.data_odd, borrow.stan_wyp, borrow.stan_odd});
        }

        int[] info = db.CalcRecInfo(cur_id);
        lblRecInfo.setText(info[0] + " / " + info[1]);
    }

    // Shows the book found by a move; 0 (none) and -1 (error) keep the shown one
    private void MoveTo(int id)
    {
        if (id > 0)
        {
            ShowBook(id);
        }
    }

    // ------------------------------------------------------------------------
    // SearchBooks (Library Books Catalog - Search Books)
    // ------------------------------------------------------------------------
    // lists the books whose chosen (or typed) column holds the searched text
    // ------------------------------------------------------------------------
    private void SearchBooks()
    {
        String column = String.valueOf(cmbColumn.getEditor().getItem());
        searchModel.setRowCount(0);
        for (bookRecord book : db.listBookRecords(column, txtSearch.getText()))
        {
            searchModel.addRow(new Object[] {book.id, book.tytul, book.gatunek, book.rok_wyd, book.wydawnictwo});
        }
    }

    // Shows the selected search result on the Book tab
    private void OpenFound()
    {
        int row = tblSearch.getSelectedRow();
        if (row >= 0)
        {
            ShowBook((Integer) searchModel.getValueAt(row, 0));
            tabs.setSelectedIndex(0);
        }
    }

    // ------------------------------------------------------------------------
    // SaveBook (Library Books Catalog - Save Book)
    // ------------------------------------------------------------------------
    // stores the form and the three tables with SaveRec (a new book when
    // cur_id is 0) and shows the book again by the id that SaveRec set, so
    // that the rows it inserted (id 0) carry their new ids
    // ------------------------------------------------------------------------
    private void SaveBook()
    {
        StopEditing();
        bookRecord book = new bookRecord();
        book.id = cur_id;
        book.tytul = txt_tytul.getText();
        book.tytul_oryg = txt_tytul_oryg.getText();
        book.gatunek = txt_gatunek.getText();
        book.ilosc = txt_ilosc.getText();
        book.rok_wyd = txt_rok_wyd.getText();
        book.wydawnictwo = txt_wydawnictwo.getText();
        book.jezyk_wydania = txt_jezyk_wydania.getText();
        book.opis = txt_opis.getText();
        book.WL_ImieNazw = txt_WL_ImieNazw.getText();
        book.WL_Adres = txt_WL_Adres.getText();
        book.MZ_Nazwa = txt_MZ_Nazwa.getText();
        book.MZ_Adres = txt_MZ_Adres.getText();
        book.MZ_WWW = txt_MZ_WWW.getText();
        book.INFO_IloscStr = txt_INFO_IloscStr.getText();
        book.INFO_Format = txt_INFO_Format.getText();
        book.INFO_Oprawa = txt_INFO_Oprawa.getText();
        book.INFO_Ocena = txt_INFO_Ocena.getText();
        book.ISBN = txt_ISBN.getText();

        List<authorRecord> authors = new ArrayList<>();
        for (int i = 0; i < authorModel.getRowCount(); i++)
        {
            authorRecord author = new authorRecord();
            author.id = (Integer) authorModel.getValueAt(i, 0);
            author.id_m = cur_id;
            author.imie_nazw = (String) authorModel.getValueAt(i, 1);
            author.narod = (String) authorModel.getValueAt(i, 2);
            author.spec = (String) authorModel.getValueAt(i, 3);
            author.rozdz = (String) authorModel.getValueAt(i, 4);
            authors.add(author);
        }
        List<publisherRecord> publishers = new ArrayList<>();
        for (int i = 0; i < publisherModel.getRowCount(); i++)
        {
            publisherRecord publisher = new publisherRecord();
            publisher.id = (Integer) publisherModel.getValueAt(i, 0);
            publisher.id_m = cur_id;
            publisher.data_wyd = (String) publisherModel.getValueAt(i, 1);
            publisher.wyd = (String) publisherModel.getValueAt(i, 2);
            publisher.jezyk = (String) publisherModel.getValueAt(i, 3);
            publisher.numer_wyd = (String) publisherModel.getValueAt(i, 4);
            publisher.kraj_wyd = (String) publisherModel.getValueAt(i, 5);
            publishers.add(publisher);
        }
        List<borrowRecord> borrows = new ArrayList<>();
        for (int i = 0; i < borrowModel.getRowCount(); i++)
        {
            borrowRecord borrow = new borrowRecord();
            borrow.id = (Integer) borrowModel.getValueAt(i, 0);
            borrow.id_m = cur_id;
            borrow.osoba = (String) borrowModel.getValueAt(i, 1);
            borrow.data_wyp = (String) borrowModel.getValueAt(i, 2);
            borrow.data_odd = (String) borrowModel.getValueAt(i, 3);
            borrow.stan_wyp = (String) borrowModel.getValueAt(i, 4);
            borrow.stan_odd = (String) borrowModel.getValueAt(i, 5);
            borrows.add(borrow);
        }

        db.SaveRec(book, authors, borrows, publishers);
        ShowBook(book.id);
    }

    // ------------------------------------------------------------------------
    // DeleteBook (Library Books Catalog - Delete Book)
    // ------------------------------------------------------------------------
    // deletes the shown book with its rows, then shows the first book left
    // ------------------------------------------------------------------------
    private void DeleteBook()
    {
        db.DeleteRec(cur_id);
        ShowBook(db.getFirstBookId());
    }

    // ------------------------------------------------------------------------
    // ExportXML (Library Books Catalog - Export XML)
    // ------------------------------------------------------------------------
    // param: folder - folder that gets bookRecords.xml (every book in full),
    //                 authorRecords.xml, publisherRecords.xml and
    //                 borrowRecords.xml (the rows of every book)
    // ------------------------------------------------------------------------
    void ExportXML(File folder)
    {
        List<bookRecord> books = new ArrayList<>();
        List<authorRecord> authors = new ArrayList<>();
        List<publisherRecord> publishers = new ArrayList<>();
        List<borrowRecord> borrows = new ArrayList<>();
        for (bookRecord found : db.listBookRecords("", ""))
        {
            bookRecord book = db.ReadBookRec(String.valueOf(found.id));
            books.add(book);
            authors.addAll(orEmpty(db.ReadAuthorRec(book)));
            publishers.addAll(orEmpty(db.ReadPublisherRecord(book)));
            borrows.addAll(orEmpty(db.ReadBorrowRecord(book)));
        }
        bookRecords bookList = new bookRecords();
        bookList.setBookRecords(books);
        authorRecords authorList = new authorRecords();
        authorList.setAuthorRecords(authors);
        publisherRecords publisherList = new publisherRecords();
        publisherList.setPublishingRecords(publishers);
        borrowRecords borrowList = new borrowRecords();
        borrowList.setBorrowRecords(borrows);
        try
        {
            WriteXML(bookList, new File(folder, "bookRecords.xml"));
            WriteXML(authorList, new File(folder, "authorRecords.xml"));
            WriteXML(publisherList, new File(folder, "publisherRecords.xml"));
            WriteXML(borrowList, new File(folder, "borrowRecords.xml"));
        }
        catch(JAXBException e)
        {
            // Error handling
            JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
            System.err.println(e);
        }
    }

    // ------------------------------------------------------------------------
    // ImportXML (Library Books Catalog - Import XML)
    // ------------------------------------------------------------------------
    // param: folder - folder with the four files that ExportXML writes
    //
    // stores each book of bookRecords.xml as a new book, with the rows whose
    // id_m is that book's id in the file; nothing is stored unless all four
    // files are read
    // ------------------------------------------------------------------------
    void ImportXML(File folder)
    {
        try
        {
            List<bookRecord> books = orEmpty(ReadXML(bookRecords.class, new File(folder, "bookRecords.xml")).getBookRecords());
            List<authorRecord> authors = orEmpty(ReadXML(authorRecords.class, new File(folder, "authorRecords.xml")).getAuthorRecords());
            List<publisherRecord> publishers = orEmpty(ReadXML(publisherRecords.class, new File(folder, "publisherRecords.xml")).getPublishingRecords());
            List<borrowRecord> borrows = orEmpty(ReadXML(borrowRecords.class, new File(folder, "borrowRecords.xml")).getBorrowRecords());
            for (bookRecord book : books)
            {
                // id 0 makes SaveRec insert each book and row; the rows go under the new book
                List<authorRecord> bookAuthors = new ArrayList<>();
                for (authorRecord author : authors)
                {
                    if (author.id_m == book.id)
                    {
                        author.id = 0;
                        bookAuthors.add(author);
                    }
                }
                List<publisherRecord> bookPublishers = new ArrayList<>();
                for (publisherRecord publisher : publishers)
                {
                    if (publisher.id_m == book.id)
                    {
                        publisher.id = 0;
                        bookPublishers.add(publisher);
                    }
                }
                List<borrowRecord> bookBorrows = new ArrayList<>();
                for (borrowRecord borrow : borrows)
                {
                    if (borrow.id_m == book.id)
                    {
                        borrow.id = 0;
                        bookBorrows.add(borrow);
                    }
                }
                book.id = 0;
                db.SaveRec(book, bookAuthors, bookBorrows, bookPublishers);
            }
        }
        catch(JAXBException | IllegalArgumentException e)
        {
            // Error handling; unmarshal gives IllegalArgumentException for a missing file
            JOptionPane.showMessageDialog(null, e, "LBC Error ",JOptionPane.ERROR_MESSAGE);
            System.err.println(e);
        }
        ShowBook(db.getFirstBookId());
    }

    // Writes a JAXB list wrapper to an XML file
    private static void WriteXML(Object list, File file) throws JAXBException
    {
        Marshaller marshaller = JAXBContext.newInstance(list.getClass()).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(list, file);
    }

    // Reads a JAXB list wrapper of the given class from an XML file
    private static <T> T ReadXML(Class<T> type, File file) throws JAXBException
    {
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(file));
    }
}
