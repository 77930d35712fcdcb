package co.vellezo.offerwall.ui.common;

public final class R {
   private R() {
   }
}
