/*
 * Value type whose equality compares all three final fields with h_2.a and whose hash mixes them
 * in 31-based steps.
 */
package app.media;

import hashing.HashHelper;
import text.StringBuilderHelper;
import z9.h_2;

/**
 * Extension, response JSON key and content type of a file upload.
 **/
public final class FileUploadInfo {
   public final String extension;
   public final String responseJsonKey;
   public final String contentType;

   public FileUploadInfo(String extension, String responseJsonKey, String contentType) {
         super();
      this.extension = extension;
      this.responseJsonKey = responseJsonKey;
      this.contentType = contentType;
   }

   @Override
   public boolean equals(Object obj) {
      if(this == obj)
         return true;

      if(!(obj instanceof FileUploadInfo))
         return false;

      FileUploadInfo other = (FileUploadInfo)obj;
      // Fields are checked in declaration order, and the first mismatch returns false.
      if(!h_2.a(this.extension, other.extension))
         return false;

      if(!h_2.a(this.responseJsonKey, other.responseJsonKey))
         return false;

      if(!h_2.a(this.contentType, other.contentType))
         return false;

      return true;
   }

   @Override
   public int hashCode() {
      // hashCode is called directly on extension and contentType, so a null in either throws
      // NullPointerException here.
      int res = extension.hashCode() * 31;
      res = HashHelper.combine(responseJsonKey, res, 31);
      return contentType.hashCode() + res;
   }

   @Override
   public String toString() {
      // The prefix is fixed text, and the output ends with the content type and a closing
      // parenthesis.
      StringBuilder sb = new StringBuilder("UXCamFileUploadInfo(extension=");
      sb.append(extension);
      sb.append(", responseJsonKey=");
      sb.append(responseJsonKey);
      sb.append(", contentType=");
      return StringBuilderHelper.appendAndBuild(sb, contentType, ')');
   }
}
