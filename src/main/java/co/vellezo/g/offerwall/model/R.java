package co.vellezo.g.offerwall.model;

public final class R {
   private R() {
   }
}
