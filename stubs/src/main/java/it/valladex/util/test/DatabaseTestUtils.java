/* Stand-in for the maker's test utilities: empties, dumps and populates the database of a JPA store with DbUnit. */
package it.valladex.util.test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.annotation.Nonnull;

import org.dbunit.database.DatabaseDataSourceConnection;
import org.dbunit.database.IDatabaseConnection;
import org.dbunit.dataset.IDataSet;
import org.dbunit.dataset.xml.FlatXmlDataSet;
import org.dbunit.dataset.xml.FlatXmlDataSetBuilder;
import org.dbunit.operation.DatabaseOperation;
import org.springframework.orm.jpa.JpaTransactionManager;

public final class DatabaseTestUtils
  {
    /** Deletes the rows of every table. */
    public static void delete (final @Nonnull JpaTransactionManager transactionManager)
      throws Exception
      {
        final IDatabaseConnection connection = new DatabaseDataSourceConnection(transactionManager.getDataSource());

        try
          {
            DatabaseOperation.DELETE_ALL.execute(connection, connection.createDataSet());
          }
        finally
          {
            connection.close();
          }
      }

    /** Writes every table as a DbUnit flat XML file. */
    public static void dump (final @Nonnull JpaTransactionManager transactionManager, final @Nonnull File file)
      throws Exception
      {
        file.getParentFile().mkdirs();
        final IDatabaseConnection connection = new DatabaseDataSourceConnection(transactionManager.getDataSource());

        try (final OutputStream os = new FileOutputStream(file))
          {
            FlatXmlDataSet.write(connection.createDataSet(), os);
          }
        finally
          {
            connection.close();
          }
      }

    /** Replaces the contents of the tables in a DbUnit flat XML file with its rows. */
    public static void populate (final @Nonnull JpaTransactionManager transactionManager, final @Nonnull File file)
      throws Exception
      {
        final IDataSet dataSet = new FlatXmlDataSetBuilder().setColumnSensing(true).build(file);
        final IDatabaseConnection connection = new DatabaseDataSourceConnection(transactionManager.getDataSource());

        try
          {
            DatabaseOperation.CLEAN_INSERT.execute(connection, dataSet);
          }
        finally
          {
            connection.close();
          }
      }

    private DatabaseTestUtils()
      {
      }
  }
