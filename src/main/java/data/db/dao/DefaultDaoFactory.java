package data.db.dao;

/**
 * The app's data-access factory.
 */
public class DefaultDaoFactory {
}
