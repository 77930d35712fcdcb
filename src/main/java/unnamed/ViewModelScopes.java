package unnamed;

/** The base that ContextModule's one instance extends (written from ContextModule, which calls no member of it). */
public class ViewModelScopes {
}
