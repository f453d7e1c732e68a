package dorralin;

/**
 *
 *   "Library Catalog"
 * 
 */
public class DorraLin {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Startup only builds a MAIN instance and calls setVisible(true) on it.
        MAIN app = new MAIN();
        app.setVisible(true);
    }
    
}
