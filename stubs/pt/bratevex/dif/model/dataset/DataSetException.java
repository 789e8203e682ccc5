// Stand-in for DIF's data set exception.
package pt.bratevex.dif.model.dataset;

public class DataSetException extends Exception {
}
