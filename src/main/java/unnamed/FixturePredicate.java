package unnamed;

public interface FixturePredicate{
    boolean test(Fixture fixture);
}
