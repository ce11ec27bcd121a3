package data.model.record;

import java.io.Serializable;

/**
 * A stored log record of the event SDK (its L files).
 */
public class LogRecord implements Serializable {
    /**
     * Fixed, so stored records stay readable when this class changes.
     */
    private static final long serialVersionUID = 1L;
}
