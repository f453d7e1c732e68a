/*
 * Checks the behaviour of LBC_DB that the window relies on: moving between books, inserting and
 * updating with SaveRec, and DeleteRec removing a book's rows from every table. Each test starts
 * from an empty lbcmain.db, which freshCatalogue deletes and recreates before the test.
 */
package dorralin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules of LBC_DB that the window rests on, on a fresh lbcmain.db in the build folder.
 */
class LBC_DBTest {

    LBC_DB db = new LBC_DB();

    @BeforeEach
    void freshCatalogue()
    {
        // The result of delete is ignored, so a missing file from a first run is not an error;
        // CreateDB then builds empty tables.
        new File("lbcmain.db").delete();
        db.CreateDB();
    }

    // Stores a new book with the given title and no rows, and answers its id
    int addBook(String title)
    {
        bookRecord book = new bookRecord();
        book.tytul = title;
        db.SaveRec(book, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        // The test reads book.id after SaveRec, so it relies on SaveRec writing the new id back
        // into the record it was given.
        return book.id;
    }

    @Test
    void createDBAgainAfterOtherCallsSucceedsAndKeepsTheBooks()
    {
        int id = addBook("Kept");
        // A failing CreateDB waits on its error dialog, so the call is bounded in time
        assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(10), db::CreateDB));
        assertEquals("Kept", db.ReadBookRec(String.valueOf(id)).tytul);
    }

    @Test
    void movesStopAtEitherEndAndUnknownIdGivesZero()
    {
        assertEquals(0, db.getFirstBookId());
        assertEquals(0, db.getLastBookId());
        int a = addBook("A");
        int b = addBook("B");
        int c = addBook("C");
        // Deleting the middle book leaves a gap in the ids, so the moves must skip to the next
        // stored id rather than add or subtract one.
        db.DeleteRec(b);
        assertEquals(c, db.findNextId(a));
        assertEquals(a, db.findPrevId(c));
        // At either end a move answers the same id, and an id with no book answers 0; MAIN.MoveTo
        // keeps the shown book in both cases.
        assertEquals(c, db.findNextId(c));
        assertEquals(a, db.findPrevId(a));
        assertEquals(0, db.findNextId(b));
        assertEquals(0, db.findPrevId(b));
        // CalcRecInfo gives {position, count}; the deleted id has position 0 while the count stays
        // 2.
        assertArrayEquals(new int[] {2, 2}, db.CalcRecInfo(c));
        assertArrayEquals(new int[] {0, 2}, db.CalcRecInfo(b));
    }

    @Test
    void saveRecInsertsNewBookThenUpdatesIt()
    {
        addBook("Other");
        bookRecord book = new bookRecord();
        book.tytul = "T";
        book.INFO_Ocena = "5";
        db.SaveRec(book, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        // "Other" takes the first id, so the new book is expected to get id 2.
        assertEquals(2, book.id);
        book.tytul = "T2";
        book.INFO_Ocena = "4";
        db.SaveRec(book, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        // The second SaveRec carries id 2, so it must update that book; a last id of 2 shows that
        // no third book was inserted.
        assertEquals(2, db.getLastBookId());
        assertEquals("T2", db.ReadBookRec("2").tytul);
        assertEquals("4", db.ReadBookRec("2").INFO_Ocena);
        assertEquals("Other", db.ReadBookRec("1").tytul);
    }

    @Test
    void deleteRecTakesTheBooksRowsInAllTablesAndLeavesOthers()
    {
        for (String title : new String[] {"Gone", "Kept"})
        {
            bookRecord book = new bookRecord();
            book.tytul = title;
            // Each book gets one default row of each kind, with id 0, so SaveRec inserts them
            // under that book.
            List<authorRecord> authors = List.of(new authorRecord());
            List<borrowRecord> borrows = List.of(new borrowRecord());
            List<publisherRecord> publishers = List.of(new publisherRecord());
            db.SaveRec(book, authors, borrows, publishers);
        }
        db.DeleteRec(1);
        bookRecord gone = db.ReadBookRec("1");
        // The record read for a deleted id is not taken to carry id 1, so the id is set back
        // before the row reads look up rows of book 1.
        gone.id = 1;
        assertEquals(0, db.ReadAuthorRec(gone).size());
        assertEquals(0, db.ReadPublisherRecord(gone).size());
        assertEquals(0, db.ReadBorrowRecord(gone).size());
        bookRecord kept = db.ReadBookRec("2");
        assertEquals(1, db.ReadAuthorRec(kept).size());
        assertEquals(1, db.ReadPublisherRecord(kept).size());
        assertEquals(1, db.ReadBorrowRecord(kept).size());
    }
}
