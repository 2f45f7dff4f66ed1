/*
 * Container box whose header type is "dinf"; all its behaviour comes from ContainerBox.
 */
package app.media;

public final class DataInformationBox extends ContainerBox {

   public DataInformationBox() {
      super(new BoxHeader("dinf"));
   }
}
