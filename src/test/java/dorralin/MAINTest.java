/*
 * Drives MAIN the way a user would: it sets fields and presses buttons with doClick, then checks
 * the form, the tables and the "position / count" label. It also reads lbcmain.db through a
 * separate LBC_DB to confirm what was stored. Each test deletes the catalogue first, and each new
 * MAIN creates it again and shows its first book. The helpers saveBook, editRows and searchTitles
 * repeat common steps across the tests.
 */
package dorralin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the window as DorraLin.main builds it, on a fresh lbcmain.db in the working directory
 * (the build folder, see pom.xml). Needs an X display: run under xvfb-run.
 */
class MAINTest {

    @BeforeEach
    void freshCatalogue()
    {
        new File("lbcmain.db").delete();
    }

    // Types a title into the form and presses Save
    static void saveBook(MAIN app, String title)
    {
        app.txt_tytul.setText(title);
        app.btnSave.doClick();
    }

    @Test
    void startCreatesCatalogueAndShowsFirstBook()
    {
        // On an empty catalogue getFirstBookId gives 0, so the form is blank and the label reads
        // "0 / 0".
        MAIN empty = new MAIN();
        assertEquals("Library Catalog", empty.getTitle());
        assertTrue(new File("lbcmain.db").exists());
        assertEquals("", empty.txt_tytul.getText());
        assertEquals("0 / 0", empty.lblRecInfo.getText());

        saveBook(empty, "First");
        empty.btnNew.doClick();
        saveBook(empty, "Second");
        // A second window opens the same file and shows the first stored book, first of two.
        MAIN app = new MAIN();
        assertEquals("First", app.txt_tytul.getText());
        assertEquals("1 / 2", app.lblRecInfo.getText());
    }

    @Test
    void newAndSaveAddBooksAndButtonsBrowse()
    {
        MAIN app = new MAIN();
        saveBook(app, "A");
        // SaveBook shows the book again by the id that SaveRec set, so cur_id becomes 1 after the
        // first insert.
        assertEquals(1, app.cur_id);
        app.btnNew.doClick();
        // New calls ShowBook(0), which clears the form and sets cur_id back to 0.
        assertEquals(0, app.cur_id);
        assertEquals("", app.txt_tytul.getText());
        app.txt_ISBN.setText("978");
        saveBook(app, "B");
        assertEquals(2, app.cur_id);
        // The ISBN typed before saving survives the reload, so every form field goes through
        // SaveRec and ReadBookRec, not only the title.
        assertEquals("978", app.txt_ISBN.getText());
        assertEquals("2 / 2", app.lblRecInfo.getText());

        app.btnFirst.doClick();
        assertEquals("A", app.txt_tytul.getText());
        // Previous on the first book finds the same id, so the same book stays shown and the label
        // does not change.
        app.btnPrev.doClick();
        assertEquals("1 / 2", app.lblRecInfo.getText());
        app.btnNext.doClick();
        assertEquals("B", app.txt_tytul.getText());
        // Next on the last book likewise stays on it at "2 / 2".
        app.btnNext.doClick();
        assertEquals("2 / 2", app.lblRecInfo.getText());
        app.btnFirst.doClick();
        app.btnLast.doClick();
        assertEquals("B", app.txt_tytul.getText());
    }

    @Test
    void saveEditsShownBook()
    {
        MAIN app = new MAIN();
        saveBook(app, "Old");
        app.txt_opis.setText("notes");
        // Here cur_id is 1, so the save updates book 1; the earlier opis text stays and the count
        // stays 1.
        saveBook(app, "New");
        bookRecord book = new LBC_DB().ReadBookRec("1");
        assertEquals("New", book.tytul);
        assertEquals("notes", book.opis);
        assertEquals("1 / 1", app.lblRecInfo.getText());
    }

    @Test
    void deleteRemovesShownBookAndShowsFirstLeft()
    {
        MAIN app = new MAIN();
        saveBook(app, "A");
        app.btnNew.doClick();
        saveBook(app, "B");
        app.btnDelete.doClick();
        assertEquals("A", app.txt_tytul.getText());
        assertEquals("1 / 1", app.lblRecInfo.getText());
        // Deleting the only book left makes getFirstBookId give 0, so the form falls back to an
        // empty new book.
        app.btnDelete.doClick();
        assertEquals(0, app.cur_id);
        assertEquals("", app.txt_tytul.getText());
        assertEquals("0 / 0", app.lblRecInfo.getText());
    }

    // On a saved book: adds rows "one" and "two" to a tab and saves, edits "one" through its cell
    // editor and saves again without ending the edit, then deletes "two"
    static void editRows(MAIN app, JTable table, JButton add, JButton delete)
    {
        saveBook(app, "Book");
        add.doClick();
        add.doClick();
        // setValueAt on the JTable writes straight into the model without a cell editor, so the
        // rows are already in the model when Save is pressed.
        table.setValueAt("one", 0, 1);
        table.setValueAt("two", 1, 1);
        app.btnSave.doClick();
        assertEquals(2, table.getRowCount());
        // After the save the tables are reloaded from the catalogue, so the new rows carry their
        // stored ids instead of 0.
        assertNotEquals(0, table.getValueAt(0, 0));
        table.editCellAt(0, 1);
        ((JTextField) table.getEditorComponent()).setText("one+");
        app.btnSave.doClick();
        table.setRowSelectionInterval(1, 1);
        // Row "two" has a stored id, so Delete also removes it from the catalogue, not just from
        // the table.
        delete.doClick();
        assertEquals(1, table.getRowCount());
        app.btnNew.doClick();
        assertEquals(0, table.getRowCount());
        // First reloads the book from the catalogue, which shows that the edit made in the editor
        // was stored.
        app.btnFirst.doClick();
        assertEquals("one+", table.getValueAt(0, 1));
    }

    @Test
    void authorsTabStoresEditsAndDeletesRows()
    {
        MAIN app = new MAIN();
        editRows(app, app.tblAuthors, app.btnAuthorAdd, app.btnAuthorDelete);
        // Column 1 of each table maps to imie_nazw, data_wyd or osoba, and these tests check that
        // field.
        List<authorRecord> rows = new LBC_DB().ReadAuthorRec(new LBC_DB().ReadBookRec("1"));
        assertEquals(1, rows.size());
        assertEquals("one+", rows.get(0).imie_nazw);
    }

    @Test
    void publishingTabStoresEditsAndDeletesRows()
    {
        MAIN app = new MAIN();
        editRows(app, app.tblPublishing, app.btnPublishingAdd, app.btnPublishingDelete);
        List<publisherRecord> rows = new LBC_DB().ReadPublisherRecord(new LBC_DB().ReadBookRec("1"));
        assertEquals(1, rows.size());
        assertEquals("one+", rows.get(0).data_wyd);
    }

    @Test
    void borrowsTabStoresEditsAndDeletesRows()
    {
        MAIN app = new MAIN();
        editRows(app, app.tblBorrows, app.btnBorrowAdd, app.btnBorrowDelete);
        List<borrowRecord> rows = new LBC_DB().ReadBorrowRecord(new LBC_DB().ReadBookRec("1"));
        assertEquals(1, rows.size());
        assertEquals("one+", rows.get(0).osoba);
    }

    // Searches a column for a text and answers the titles listed
    static String searchTitles(MAIN app, String column, String text)
    {
        // cmbColumn is editable and SearchBooks reads the editor's item, so a text that is not in
        // the list can also serve as the column.
        app.cmbColumn.setSelectedItem(column);
        app.txtSearch.setText(text);
        app.btnSearch.doClick();
        String titles = "";
        for (int i = 0; i < app.tblSearch.getRowCount(); i++)
        {
            titles += app.tblSearch.getValueAt(i, 1) + ";";
        }
        return titles;
    }

    @Test
    void searchListsMatchesAndOpensOne()
    {
        MAIN app = new MAIN();
        String[][] books = {{"Dune", "1965"}, {"Emma", "1815"}, {"Dune Messiah", "1969"}};
        for (String[] book : books)
        {
            app.btnNew.doClick();
            app.txt_rok_wyd.setText(book[1]);
            saveBook(app, book[0]);
        }
        assertEquals("Dune;Dune Messiah;", searchTitles(app, "tytul", "une"));
        // An empty column lists every book whatever the search text, here "x".
        assertEquals("Dune;Emma;Dune Messiah;", searchTitles(app, "", "x"));
        assertEquals("Emma;", searchTitles(app, "rok wyd", "18"));

        // Tab 4 is Search, after Book, Authors, Publishing and Borrows; OpenFound switches back to
        // tab 0.
        app.tabs.setSelectedIndex(4);
        assertEquals("Dune;Emma;Dune Messiah;", searchTitles(app, "", ""));
        app.tblSearch.setRowSelectionInterval(2, 2);
        app.btnOpen.doClick();
        assertEquals(0, app.tabs.getSelectedIndex());
        assertEquals("Dune Messiah", app.txt_tytul.getText());
        // Row 2 of the results is the third book saved, so it is shown as position 3 of 3.
        assertEquals("3 / 3", app.lblRecInfo.getText());
    }

    @Test
    void exportThenImportCopiesBooksWithTheirRows(@TempDir File folder)
    {
        MAIN app = new MAIN();
        // "Dropped" takes the first id and is deleted before the export, so the ids in the files
        // differ from the ids the import assigns; rows must follow their book by id_m.
        saveBook(app, "Dropped");
        for (String title : new String[] {"Dune", "Emma"})
        {
            app.btnNew.doClick();
            app.btnAuthorAdd.doClick();
            app.btnPublishingAdd.doClick();
            app.btnBorrowAdd.doClick();
            app.tblAuthors.setValueAt(title + " row", 0, 1);
            app.tblPublishing.setValueAt(title + " row", 0, 1);
            app.tblBorrows.setValueAt(title + " row", 0, 1);
            saveBook(app, title);
        }
        app.btnFirst.doClick();
        app.btnDelete.doClick();
        app.ExportXML(folder);

        // The import runs on a new empty catalogue, where each book and row is stored as a new
        // record.
        new File("lbcmain.db").delete();
        MAIN copy = new MAIN();
        copy.ImportXML(folder);
        assertEquals("1 / 2", copy.lblRecInfo.getText());
        for (String title : new String[] {"Dune", "Emma"})
        {
            assertEquals(title, copy.txt_tytul.getText());
            for (JTable table : new JTable[] {copy.tblAuthors, copy.tblPublishing, copy.tblBorrows})
            {
                assertEquals(1, table.getRowCount());
                assertEquals(title + " row", table.getValueAt(0, 1));
            }
            // Next moves from Dune to Emma, in the order the books were imported.
            copy.btnNext.doClick();
        }
    }

    @Test
    void importTakesFilesWithoutRowsOfOneKind(@TempDir File folder)
    {
        MAIN app = new MAIN();
        // The book gets one author row but no publishing or borrow rows, so those two files hold
        // empty lists that the import must accept.
        app.btnAuthorAdd.doClick();
        saveBook(app, "Alone");
        app.ExportXML(folder);

        new File("lbcmain.db").delete();
        MAIN copy = new MAIN();
        copy.ImportXML(folder);
        assertEquals("Alone", copy.txt_tytul.getText());
        assertEquals("1 / 1", copy.lblRecInfo.getText());
        assertEquals(1, copy.tblAuthors.getRowCount());
        assertEquals(0, copy.tblBorrows.getRowCount());
    }
}
