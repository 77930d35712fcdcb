/*
 * Pairs a Resolver with the argument array meant for it; the varargs array is stored as passed,
 * without a copy.
 */
package unnamed;

public final class InvocationArgs {

	public final Resolver endpoint;
	public final Object[] arguments;

	public InvocationArgs(Resolver endpoint, Object... arguments) {
		this.endpoint = endpoint;
		this.arguments = arguments;
	}
}
