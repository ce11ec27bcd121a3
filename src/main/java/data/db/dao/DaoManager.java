package data.db.dao;

/**
 * Holds the factory of the app's data-access objects, set when the app starts.
 */
public final class DaoManager {
    /**
     * It is volatile so a factory set at startup is visible to other threads.
     */
    private static volatile DefaultDaoFactory daoFactory;

    public static void setDaoFactory(DefaultDaoFactory factory) {
        daoFactory = factory;
    }
}
