/*
 * Declares read-only integer start, end and step values for implementers.
 */
package app.bootstrap;

public interface Progress {
    int getStart();

    int getEnd();

    int getStep();
}
