package app.media;

/**
 * Interface responsible for retrieving the configuration
 */
public interface ConfigProvider {
}
