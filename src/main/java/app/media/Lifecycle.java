/*
 * Contract for objects that can be started and stopped.
 */
package app.media;

public interface Lifecycle {

	void start();

	void stop();
}
