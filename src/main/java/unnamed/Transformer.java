package unnamed;

public interface Transformer {

    /**
     * A single abstract method, so implementations can be written as lambdas.
     */
    qo transform(qo input);
}
