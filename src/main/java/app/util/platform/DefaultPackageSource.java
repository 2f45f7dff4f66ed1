/*
 * Provides one shared PackageSource instance, created when the class loads, through getInstance.
 */
package app.util.platform;

public final class DefaultPackageSource implements PackageSource {

  private static final DefaultPackageSource INSTANCE = new DefaultPackageSource();

  public static DefaultPackageSource getInstance() {
    return INSTANCE;
  }

}
