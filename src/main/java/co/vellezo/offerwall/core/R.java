package co.vellezo.offerwall.core;

public final class R {
   private R() {
   }
}
