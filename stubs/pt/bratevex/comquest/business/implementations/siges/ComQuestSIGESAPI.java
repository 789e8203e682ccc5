// Stand-in for the ComQuest server: its pending surveys (comquest.sql) at JDBC URL comquest.url.
package pt.bratevex.comquest.business.implementations.siges;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import pt.bratevex.comquest.business.api.exceptions.ComQuestException;

public class ComQuestSIGESAPI {

	// ids: a student record's course and student, or an employee.
	public static boolean hasPendingSurveys(Long account, Long... ids) throws ComQuestException {
		return pending("", account, ids);
	}

	public static boolean hasPendingMandatorySurveys(Long account, Long... ids) throws ComQuestException {
		return pending("mandatory and ", account, ids);
	}

	private static boolean pending(String condition, Long account, Long... ids) throws ComQuestException {
		try (Connection connection = DriverManager.getConnection(System.getProperty("comquest.url"));
				PreparedStatement statement = connection.prepareStatement("select 1 from PendingSurveys where " + condition + "account = ? and "
						+ (ids.length == 2 ? "course = ? and student = ?" : "employee = ?"))) {
			statement.setObject(1, account);
			for (int i = 0; i < ids.length; i++) {
				statement.setObject(i + 2, ids[i]);
			}
			return statement.executeQuery().next();
		} catch (SQLException e) {
			throw new ComQuestException(e);
		}
	}
}
