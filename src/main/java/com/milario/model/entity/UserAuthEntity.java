/*
 * Four string fields; expires is text too, so any time comparison needs parsing.
 */
package com.milario.model.entity;

public class UserAuthEntity {

   public String loginId;
   public String accessToken;
   public String patientPackageId;
   public String expires;
}
