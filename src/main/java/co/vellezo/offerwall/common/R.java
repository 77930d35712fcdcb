package co.vellezo.offerwall.common;

public final class R {
   private R() {
   }
}
