// Stand-in for expo-updates' directive part of a response (npm only, no served build): the directive it carries.
package unnamed;

public final class DirectiveResponsePart {
    public final UpdateDirective directive;

    public DirectiveResponsePart(UpdateDirective directive) {
        this.directive = directive;
    }
}
