package unnamed;

public final class DefaultSession extends BaseSession
{
    public DefaultSession(ProtoLiteBase impl)
    {
        super(impl);
    }
}
